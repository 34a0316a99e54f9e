package ir.cyvimex.lastsecond.di

import app.di3.AppComponent

/** Written (it stands nowhere): the app component that the adjust-last-second screen's providers read. */
class ApiClientProvider(private val appComponent: AppComponent) : dagger.internal.Provider<AppComponent> {
    override fun get(): AppComponent = appComponent
}
