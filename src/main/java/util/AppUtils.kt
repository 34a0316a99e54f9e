package util

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBindings
import app.di3.AppComponent

/** Written (it stands nowhere): the app component and a view lookup, as the code steps call them. */
object AppUtils {
    fun appComponent(context: Context): AppComponent = app.core.appComponent(context)

    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
