package app.apk

/**
 * The installed-apps repository that Koin serves (ModuleDefinition.apkDefinitions, index 13: the
 * shared NoOpCallbacks(0)); nothing of the app asks for it.
 */
interface AppInfoRepository
