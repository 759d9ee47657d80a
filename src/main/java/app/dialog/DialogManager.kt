package app.dialog

/**
 * App-wide dialog service held by Koin (one instance) and looked up by MainActivity; it is the
 * VipService that the start-up VIP dialog is shown for.
 */
class DialogManager : VipService
