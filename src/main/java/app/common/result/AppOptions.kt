package app.common.result

/**
 * The app's settings that do not change while it runs: the API's base URL, the public site's base
 * URL, and the flags that screens read.
 */
interface AppOptions {
    /** The REST API's base URL, ending with a slash (Retrofit requires it). */
    fun apiBaseUrl(): String
    fun webBaseUrl(): String
    fun isPersian(): Boolean
    fun isDebugMode(): Boolean
    fun isFeatureEnabled(): Boolean
}
