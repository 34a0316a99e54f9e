package app.di

import app.common.result.ErrorDetails
import app.di3.AppComponent
import app.repository2.SessionStore
import service.AppService

/**
 * Written (it stands nowhere): the app-wide pieces that the view-based sign-in flow's steps take,
 * under the names they call: the session store, the build's version and the app's pages.
 */
class AuthAppComponent(private val app: AppComponent) {
    fun getSessionStore(): SessionStore = app.getLogger()

    fun getBuildConfigProvider(): ErrorDetails = app.getLocalStore()

    fun appService(): AppService = AppService(app.getApplication())
}
