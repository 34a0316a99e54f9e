package injection

import android.content.Context
import app.common.result.AppOptions
import app.core.appComponent
import app.di3.AppComponent
import app.network.UserInfoProvider
import app.network.UserManager
import analytics.EventTracker
import tracking.Tracker

/**
 * Written (it stands nowhere): the app component as the older host room list names its parts:
 * the app's settings, the signed-in user and the session (sign-in) manager.
 */
class CoreComponent(val appComponent: AppComponent) {
    fun appOptions(): AppOptions = appComponent.getAuthStore()

    fun userInfoProvider(): UserInfoProvider = appComponent.getNavigator()

    fun sessionManager(): UserManager = appComponent.getCacheStore()

    /** The older explore tab's screen tracker and event tracker, over the app's analytics. */
    fun tracker(): Tracker = Tracker(appComponent.getConfig())

    fun eventTracker(): EventTracker = EventTracker(appComponent.getConfig())
}

fun coreComponent(context: Context): CoreComponent = CoreComponent(appComponent(context))
