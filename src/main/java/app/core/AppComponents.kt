package app.core

import android.content.Context
import app.di3.AppComponent
import app.di3.AppComponentProvider

/** The app-wide component, held by the application (which implements AppComponentProvider). */
fun appComponent(context: Context): AppComponent =
    (context.applicationContext as AppComponentProvider).getAppComponent()

@JvmName("appComponentOf")
fun Context.appComponent(): AppComponent = appComponent(this)
