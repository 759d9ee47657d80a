package app.di

/**
 * App-wide single that Koin holds (ModuleDefinition.appDefinitions); nothing of the app calls
 * into it.
 */
class DataCache
