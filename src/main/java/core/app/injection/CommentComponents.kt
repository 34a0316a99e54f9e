package core.app.injection

import android.content.Context
import app.di3.AppComponent

/** Written (it stands nowhere): the app's component as the discount screens reach it. */
object CommentComponents {
    @JvmStatic
    fun getAppComponent(context: Context): AppComponent = app.core.appComponent(context)
}
