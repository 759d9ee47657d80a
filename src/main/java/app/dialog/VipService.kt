package app.dialog

/**
 * The VIP offer shown at start-up (app.workflow.DialogNode builds its dialog); served by Koin as
 * the DialogManager.
 */
interface VipService
