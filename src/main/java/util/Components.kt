package util

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBindings
import app.core.appComponent
import app.di3.AppComponent

/** Written (it stands nowhere): the app component and a view lookup, as the password steps call them. */
object Components {
    fun get(context: Context): AppComponent = appComponent(context)

    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
