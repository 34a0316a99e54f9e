package app.options

import app.common.result.AppOptions

/**
 * The settings read at start. The API's base URL comes from the system property
 * cyvimex.api.baseUrl and defaults to the API stand-in on this machine (stubs/server).
 */
class AppOptionsImpl : AppOptions {
    private val apiBaseUrl: String =
        System.getProperty(API_BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?.let { if (it.endsWith("/")) it else "$it/" }
            ?: DEFAULT_API_BASE_URL

    override fun apiBaseUrl(): String = apiBaseUrl

    override fun webBaseUrl(): String = "https://www.stay.example/"

    override fun isPersian(): Boolean = true

    override fun isDebugMode(): Boolean = System.getProperty("cyvimex.debug").toBoolean()

    override fun isFeatureEnabled(): Boolean = true

    companion object {
        const val API_BASE_URL_PROPERTY = "cyvimex.api.baseUrl"
        const val DEFAULT_API_BASE_URL = "http://127.0.0.1:8080/"
    }
}
