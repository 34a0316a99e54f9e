package app.notification

import android.content.Context
import app.core.appComponent
import app.di3.AppComponent
import app.repository2.AccountRepository

/**
 * The support screen's way into the app component: [component] gives the parts of the app's graph
 * that the screen takes (its account repository, which answers the support page's address).
 */
object ChatNotificationHelper {
    @JvmStatic
    fun component(context: Context): Component = Component(appComponent(context))

    class Component(private val appComponent: AppComponent) {
        val preferences: AccountRepository get() = appComponent.getPreferences()
    }
}
