package app.providers

import app.common.result.AppOptions
import app.di3.AppComponent
import javax.inject.Provider

/** The app component's app options (the reading screen's view model reads them). */
class SettingsProvider(private val appComponent: AppComponent) : Provider<AppOptions> {
    override fun get(): AppOptions = appComponent.getAuthStore()
}
