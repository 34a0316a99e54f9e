package app.di

import android.content.Context
import app.core.appComponent
import app.di3.AppComponent

/** The app's component, which a screen's own component is built on. */
val Context.parentAppComponent: AppComponent
    get() = appComponent(this)
