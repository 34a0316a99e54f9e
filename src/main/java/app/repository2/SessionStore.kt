/*
 * Declares the store for session and app state: UTM source, locale, user id, expiry and last-seen
 * time, plus an exposed CoroutineScope. getAppSettings yields a Flow of settings. Only loadSplash
 * suspends.
 */
package app.repository2

import app.model.AppRateEntity
import app.model.AppSettings
import app.model.SafarMarketInfo
import app.model.UtmSource
import kotlinx.coroutines.CoroutineScope

interface SessionStore {
    val scope: CoroutineScope

    /** The app's settings as they are stored, and each change. */
    fun getAppSettings(): kotlinx.coroutines.flow.Flow<AppSettings>

    fun getSettings(): UtmSource?
    fun setSettings(settings: UtmSource)
    fun getLocale(): SafarMarketInfo?
    fun setLocale(locale: SafarMarketInfo)
    fun setUserId(userId: Long?)
    fun getConfig(): AppRateEntity
    fun isLoggedIn(): Boolean
    fun hasUserId(userId: Long?): Boolean
    fun setExpiry(timestamp: Long)
    fun reset()
    suspend fun loadSplash(appSettings: AppSettings)
    fun setLastSeen(timestamp: Long)
    fun refresh()
    fun start()
    fun stop()
    fun clear()
    fun invalidate()
}
