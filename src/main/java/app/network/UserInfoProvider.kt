/*
 * Keeps the signed-in user's token, id and role in shared preferences and mirrors a data store of
 * AppSettings into memory. The loggedIn flow is seeded once from whether a non-empty token exists,
 * and nothing here changes it afterwards. On construction a main-scope coroutine starts collecting
 * the data store, so userInfo stays null until the first value arrives and then follows every
 * update, including those written by saveUserSettings.
 */
package app.network

import android.content.Context
import android.content.SharedPreferences
import app.datastore.DataStoreDelegate
import app.datastore.EmptyContextHandler
import app.model.AppSettings
import app.model.SessionEntity
import app.model.UserType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserInfoProvider(private val context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)

    private val Context.appSettingsDataStore by DataStoreDelegate(
        AppSettingsSerializer(),
        EmptyContextHandler,
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    /**
     * Declared after preferences because property initializers run in order, and hasAccessToken
     * reads preferences.
     */
    internal val loggedIn = MutableStateFlow(hasAccessToken())

    var userInfo: AppSettings? = null
        private set

    val loggedInFlow = loggedIn.asStateFlow()

    fun setRole(role: UserType) {
        preferences.edit()
            .putString(
                "ROLE_ID", when (role) {
                    UserType.Guest -> "guest"
                    UserType.Host -> "host"
                }
            )
            .apply()
    }

    fun getAuthToken(): SessionEntity =
        SessionEntity(preferences.getString("ACCESS_TOKEN", "")!!, preferences.getString("TOKEN_TYPE", "")!!)

    /**
     * -1 marks an absent id, so a missing key and a stored -1 both give null.
     */
    fun getUserId(): Long? =
        preferences.getLong("USER_ID", -1L).takeIf { it != -1L }

    @Deprecated("")
    fun getAppSettings() = context.appSettingsDataStore.data

    /**
     * A missing token reads back as the empty default, so it counts the same as a stored empty
     * string.
     */
    fun hasAccessToken(): Boolean = preferences.getString("ACCESS_TOKEN", "") != ""

    fun getRole(): UserType {
        // Any missing or unrecognised value falls back to Guest.
        return when (preferences.getString("ROLE_ID", "")) {
            "guest" -> UserType.Guest
            "host" -> UserType.Host
            else -> UserType.Guest
        }
    }

    suspend fun saveUserSettings(settings: AppSettings) {
        context.appSettingsDataStore.updateData {
            // Every stored field is replaced by the matching field of settings
            it.copy(
                settings.component1(),
                settings.component2(),
                settings.updateLinks,
                settings.updateMessageTitle,
                settings.component5(),
                settings.appBradaDorType,
                settings.mapType,
                settings.component8(),
                settings.component9(),
                settings.component10(),
                settings.component11(),
                settings.component12(),
                settings.component13(),
                settings.component14()
            )
        }
    }

    init {
        MainScope().launch {
            context.appSettingsDataStore.data.collectLatest {
                userInfo = it
            }
        }
    }

}
