package app.notification

import android.content.Context
import app.core.appComponent
import app.common.result.AppOptions
import app.di3.AppComponent
import app.network.UserInfoProvider
import app.repository2.AccountRepository

/**
 * The support screen's and the video player's way into the app component: [component] gives the
 * parts of the app's graph that they take (the support screen's account repository, which answers
 * the support page's address; the video player's user store and settings).
 */
object ChatNotificationHelper {
    @JvmStatic
    fun component(context: Context): Component = Component(appComponent(context))

    class Component(private val appComponent: AppComponent) {
        val preferences: AccountRepository get() = appComponent.getPreferences()
        /** The signed-in user's store (the video player checks that it is there). */
        val authStore: UserInfoProvider get() = appComponent.getNavigator()
        /** The app's settings: the site's base URL that the video page is on. */
        val config: AppOptions get() = appComponent.getAuthStore()
    }
}
