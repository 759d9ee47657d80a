package app.helper

import android.content.Context

/**
 * Holds the application context for Koin's helper module (ModuleDefinition.helperDefinitions).
 */
class ContextHelper(val context: Context)
