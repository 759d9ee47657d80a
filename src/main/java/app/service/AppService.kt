package app.service

/**
 * The app's server interface, looked up through LazyInitializer 14 and 26; no screen of the app
 * reaches those lookups and the interface declares no calls.
 */
interface AppService
