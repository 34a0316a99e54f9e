/*
 * Applies sign-out and role changes to stored user data and analytics, then announces each change
 * on actionFlow as a UserAction. Emits run in GlobalScope so non-suspending callers can trigger
 * them. The shared flow has no replay or buffer, so an event reaches only collectors already
 * subscribed.
 */
package app.network

import app.analytics.AnalyticsTracker
import app.config.SentryIntegration
import app.model.UserType
import io.sentry.Sentry
import ir.dorravo.analytics.MetrixAnalytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class UserManager(
    internal val userInfoProvider: UserInfoProvider,
    internal val tracker: AnalyticsTracker
) {

    private val actionChannel = MutableSharedFlow<UserAction>()
    internal val actionFlow = actionChannel.asSharedFlow()

    fun signOutUser() {
        // The synchronous commit clears every key, token and role included, before loggedIn flips,
        // so observers reacting to false already find no token.
        userInfoProvider.preferences
            .edit()
            .clear()
            .commit()

        userInfoProvider.loggedIn.value = false

        GlobalScope.launch { actionChannel.emit(UserAction.SignOut) }

        val editor = tracker.storage.preferences.edit()
        editor.putString("userId", null)
        editor.apply()

        Sentry.configureScope(SentryIntegration())

        MetrixAnalytics.User.deleteUserCustomId()

        AnalyticsTracker.track("logout", emptyMap())
    }

    fun toggleRole() {
        val newRole = when (userInfoProvider.getRole()) {
            UserType.Guest -> UserType.Host
            UserType.Host -> UserType.Guest
        }

        userInfoProvider.setRole(newRole)

        GlobalScope.launch { actionChannel.emit(UserAction.ToggleRole) }

        // Read back after setRole, so Host to Guest gives true.
        val trackRole = (userInfoProvider.getRole() == UserType.Guest)
        AnalyticsTracker.trackRoleChange(trackRole)
    }

    fun updateRole() {
        GlobalScope.launch { actionChannel.emit(UserAction.UpdateRole) }
    }

    fun signInUser() {
        GlobalScope.launch { actionChannel.emit(UserAction.SignIn) }
    }

}
