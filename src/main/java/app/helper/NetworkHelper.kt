package app.helper

/**
 * App-wide helper that Koin holds as a single (ModuleDefinition.helperDefinitions); nothing of the
 * app calls into it.
 */
class NetworkHelper
