package app.core.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.di3.AppComponent

/** Written (it stands nowhere): the app component and an error message, as the older Java screens ask for them. */
object CommentComponents {
    @JvmStatic
    fun getAppComponent(context: Context): AppComponent = app.core.appComponent(context)

    @JvmStatic
    fun showError(fragment: Fragment, message: CharSequence?) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
