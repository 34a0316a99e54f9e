/*
 * Signs a user in from a credential. The JWT subject becomes the username, and the token and its
 * type are stored in preferences. The session is then marked logged in. Finally, the username is
 * sent to Firebase when analytics is enabled, and to the tracker's preferences, Sentry, Metrix and
 * AnalyticsTracker.
 */
package session

import app.analytics.AnalyticsTracker
import app.analytics2.firebaseAnalytics
import app.analytics2.isAnalyticEnable
import auth.v2.repository.AuthV2RepositoryImpl
import auth.UserCredential
import io.sentry.Sentry
import io.sentry.protocol.User
import ir.dorravo.analytics.MetrixAnalytics
import com.auth0.android.jwt.JWT
import timber.log.Timber
import app.model.UserType

class UserLogin(val userManager: AuthV2RepositoryImpl) {
    suspend fun signIn(credential: UserCredential) {
        val accessToken = credential.accessToken
        val tokenType = credential.tokenType
        // A token without a subject falls back to the username -1, which is still reported
        // everywhere below.
        val username = JWT(accessToken).subject ?: "-1"
        val manager = userManager.userManager
        Timber.i("UserManager.signInUser username = " + username)
        val sessionStore = manager.userInfoProvider
        // apply writes asynchronously, so loggedIn is set before the write is surely on disk.
        sessionStore.preferences.edit().putString("ACCESS_TOKEN", accessToken).putString("TOKEN_TYPE", tokenType).apply()
        sessionStore.loggedIn.value = true
        manager.signInUser()
        val tracker = manager.tracker
        if (isAnalyticEnable) {
            firebaseAnalytics.setUserId(username)
        }
        tracker.storage.preferences.edit().putString("userId", username).apply()
        Sentry.configureScope { it.user = User().apply { this.username = username } }
        MetrixAnalytics.User.setUserCustomId(username)
        Timber.i("Tracker.login userId = " + username)
        AnalyticsTracker.track("login", mapOf("userId" to username))
        AnalyticsTracker.trackRoleChange(asGuest = sessionStore.getRole() == UserType.Guest)
    }
}
