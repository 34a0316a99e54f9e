package app

import android.content.Context
import app.core.appComponent
import app.di3.AppComponent

/** Written (it stands nowhere): the app component, as the sign-up steps look it up. */
object GlobalActivity {
    fun getAppComponent(context: Context): AppComponent = appComponent(context)
}
