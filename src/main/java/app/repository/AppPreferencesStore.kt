package app.repository

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.hash.PrefsLazy
import app.model.AppRateEntity
import app.model.AppSettings
import app.model.SafarMarketInfo
import app.model.UtmSource
import app.network.UserInfoProvider
import app.repository2.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The session's small local state in the shared preferences file prefsName: the campaign source
 * of the last super-app link, the partner (SafarMarket) referral, and the app-rate prompt state.
 * The login state and the app settings live in UserInfoProvider.
 */
class AppPreferencesStore(
    @JvmField val application: Application,
    private val userInfoProvider: UserInfoProvider,
    val prefsLazy: PrefsLazy,
) : SessionStore {

    @JvmField val prefsName = "app_preferences"

    // Opened on first use, in MODE_PRIVATE (HostClickAction kind 1 does the same for its callers).
    private val preferences: SharedPreferences by lazy { application.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun getAppSettings() = userInfoProvider.getAppSettings()

    override fun getSettings(): UtmSource? {
        if (!preferences.contains(UTM_SOURCE_DATE)) return null
        return UtmSource(preferences.getString(UTM_SOURCE, null), preferences.getLong(UTM_SOURCE_DATE, 0L))
    }

    override fun setSettings(settings: UtmSource) {
        preferences.edit()
            .putString(UTM_SOURCE, settings.utmSource)
            .putLong(UTM_SOURCE_DATE, settings.creationDate)
            .apply()
    }

    override fun getLocale(): SafarMarketInfo? {
        if (!preferences.contains(SAFAR_MARKET_DATE)) return null
        return SafarMarketInfo(
            preferences.getString(SAFAR_MARKET_UTM_SOURCE, null),
            preferences.getString(SAFAR_MARKET_ID, null),
            preferences.getString(SAFAR_MARKET_UTM_MEDIUM, null),
            preferences.getString(SAFAR_MARKET_UTM_TERM, null),
            preferences.getLong(SAFAR_MARKET_DATE, 0L),
        )
    }

    override fun setLocale(locale: SafarMarketInfo) {
        preferences.edit()
            .putString(SAFAR_MARKET_UTM_SOURCE, locale.utmSource)
            .putString(SAFAR_MARKET_ID, locale.safarmarketId)
            .putString(SAFAR_MARKET_UTM_MEDIUM, locale.utmMedium)
            .putString(SAFAR_MARKET_UTM_TERM, locale.utmTerm)
            .putLong(SAFAR_MARKET_DATE, locale.creationDate)
            .apply()
    }

    /**
     * Keeps the booking the app-rate prompt was last shown for; null forgets it.
     */
    override fun setUserId(userId: Long?) {
        preferences.edit().apply {
            if (userId == null) remove(RATE_PROMPTED_BOOKING) else putLong(RATE_PROMPTED_BOOKING, userId)
        }.apply()
    }

    override fun getConfig(): AppRateEntity = AppRateEntity(
        isUserRated = preferences.getBoolean(RATE_RATED, false),
        isSubmitLater = preferences.getBoolean(RATE_LATER, false),
        isRefused = preferences.getBoolean(RATE_REFUSED, false),
        lastDismissalTimestamp = preferences.getLong(RATE_DISMISSED_AT, 0L),
        lastNegativeFeedbackTimestamp = preferences.getLong(RATE_NEGATIVE_AT, 0L),
        lastPromptedBookingId = if (preferences.contains(RATE_PROMPTED_BOOKING)) preferences.getLong(RATE_PROMPTED_BOOKING, 0L) else null,
    )

    override fun isLoggedIn(): Boolean = userInfoProvider.hasAccessToken()

    override fun hasUserId(userId: Long?): Boolean = getConfig().lastPromptedBookingId == userId

    // "Later": the prompt was dismissed at timestamp.
    override fun setExpiry(timestamp: Long) {
        preferences.edit().putBoolean(RATE_LATER, true).putLong(RATE_DISMISSED_AT, timestamp).apply()
    }

    // Back to the first-run app-rate state.
    override fun reset() {
        preferences.edit()
            .remove(RATE_RATED).remove(RATE_LATER).remove(RATE_REFUSED)
            .remove(RATE_DISMISSED_AT).remove(RATE_NEGATIVE_AT).remove(RATE_PROMPTED_BOOKING)
            .apply()
    }

    override suspend fun loadSplash(appSettings: AppSettings) {
        userInfoProvider.saveUserSettings(appSettings)
    }

    override fun setLastSeen(timestamp: Long) {
        preferences.edit().putLong(RATE_NEGATIVE_AT, timestamp).apply()
    }

    // The user rated the app.
    override fun refresh() {
        preferences.edit().putBoolean(RATE_RATED, true).apply()
    }

    // The partner referral has expired (the splash drops it after seven days).
    override fun start() {
        preferences.edit()
            .remove(SAFAR_MARKET_UTM_SOURCE).remove(SAFAR_MARKET_ID).remove(SAFAR_MARKET_UTM_MEDIUM)
            .remove(SAFAR_MARKET_UTM_TERM).remove(SAFAR_MARKET_DATE)
            .apply()
    }

    // The campaign source has expired (the splash drops it after three hours).
    override fun stop() {
        preferences.edit().remove(UTM_SOURCE).remove(UTM_SOURCE_DATE).apply()
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }

    // The user refused to rate the app.
    override fun invalidate() {
        preferences.edit().putBoolean(RATE_REFUSED, true).apply()
    }

    private companion object {
        const val UTM_SOURCE = "utm_source"
        const val UTM_SOURCE_DATE = "utm_source_date"
        const val SAFAR_MARKET_UTM_SOURCE = "safar_market_utm_source"
        const val SAFAR_MARKET_ID = "safar_market_id"
        const val SAFAR_MARKET_UTM_MEDIUM = "safar_market_utm_medium"
        const val SAFAR_MARKET_UTM_TERM = "safar_market_utm_term"
        const val SAFAR_MARKET_DATE = "safar_market_date"
        const val RATE_RATED = "app_rate_rated"
        const val RATE_LATER = "app_rate_later"
        const val RATE_REFUSED = "app_rate_refused"
        const val RATE_DISMISSED_AT = "app_rate_dismissed_at"
        const val RATE_NEGATIVE_AT = "app_rate_negative_at"
        const val RATE_PROMPTED_BOOKING = "app_rate_prompted_booking"
    }
}
