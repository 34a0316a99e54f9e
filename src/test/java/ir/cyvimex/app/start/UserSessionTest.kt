/*
 * Checks the user services of app.network on Robolectric's application: UserInfoProvider's
 * DataStore settings, the role kept in its preferences, and UserManager's role toggle and sign-out
 * together with AnalyticsTracker's stored user. Each test builds its own providers over the shared
 * application context. Values are seeded into SharedPreferences with commit() before the provider
 * under test reads them.
 */
package ir.cyvimex.app.start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.common.result.ErrorDetails
import app.config.AppConfigHolder
import app.model.AppSettings
import app.model.UserType
import app.network.AppSettingsSerializer
import app.network.UserInfoProvider
import app.network.UserManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The start's user services: settings in DataStore, the role, sign-out (app.network). */
@RunWith(AndroidJUnit4::class)
class UserSessionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Only fills the ErrorDetails parameter that AnalyticsTracker and AppConfigHolder take; its
     * code and message are fixed.
     */
    private val details = object : ErrorDetails {
        override fun getCode() = 1
        override fun getMessage() = "test"
    }

    @Test
    fun settingsSavedAreReadBackFromTheStore() = runBlocking {
        val users = UserInfoProvider(app)
        // A fresh store must first give the default AppSettings, so the later reads prove the save
        // and not leftover data.
        assertEquals(AppSettings(), users.getAppSettings().first())
        users.saveUserSettings(AppSettings(isOptionalUpdate = true, encryptedSource = "abc", mapType = AppSettings.MapProvider.Google))
        val read = users.getAppSettings().first()
        assertTrue(read.isOptionalUpdate)
        assertEquals("abc", read.encryptedSource)
        assertEquals(AppSettings.MapProvider.Google, read.mapType)
    }

    @Test
    fun aCorruptSettingsFileGivesTheDefaults() = runBlocking {
        // The input is not valid JSON, so the test expects the serializer to fall back to the
        // default AppSettings instead of throwing.
        val read = AppSettingsSerializer().readFrom("{not json".byteInputStream())
        assertEquals(AppSettings(), read)
    }

    @Test
    fun roleFallsBackToGuestAndToggles() {
        val users = UserInfoProvider(app)
        // The test expects "admin" under ROLE_ID to come back as Guest. The toggles then go Guest
        // to Host and back.
        users.preferences.edit().putString("ROLE_ID", "admin").commit()
        assertEquals(UserType.Guest, users.getRole())
        val manager = UserManager(users, AnalyticsTracker(app, details, AppConfigHolder(app, details)))
        manager.toggleRole()
        assertEquals(UserType.Host, users.getRole())
        manager.toggleRole()
        assertEquals(UserType.Guest, users.getRole())
    }

    @Test
    fun signOutClearsTheTokenAndTheTrackedUser() {
        // The token and user id are written before the provider is built, so loggedInFlow starts
        // true. Sign-out must clear both of them and the tracker's own userId.
        app.getSharedPreferences("PREFERENCES", 0).edit().putString("ACCESS_TOKEN", "t").putLong("USER_ID", 5L).commit()
        val tracker = AnalyticsTracker(app, details, AppConfigHolder(app, details))
        tracker.storage.preferences.edit().putString("userId", "5").commit()
        val users2 = UserInfoProvider(app)
        assertTrue(users2.loggedInFlow.value)
        UserManager(users2, tracker).signOutUser()
        assertFalse(users2.loggedInFlow.value)
        assertFalse(users2.hasAccessToken())
        assertNull(users2.getUserId())
        assertNull(tracker.storage.preferences.getString("userId", null))
    }
}
