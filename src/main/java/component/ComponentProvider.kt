package component

import android.content.Context
import app.di3.AppComponent

/** Written (it stands nowhere): the app's component, as the wallet screen asks for it. */
object ComponentProvider {
    fun from(context: Context): AppComponent = app.core.appComponent(context)
}
