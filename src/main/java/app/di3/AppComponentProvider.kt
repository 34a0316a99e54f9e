package app.di3

/** Implemented by the application: the app-wide component that screens and services take. */
interface AppComponentProvider {
    fun getAppComponent(): AppComponent
}
