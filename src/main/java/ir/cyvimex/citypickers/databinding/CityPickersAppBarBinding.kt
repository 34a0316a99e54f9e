/*
 * Wraps a picker sheet's app bar root and the toolbar inside it as a view binding whose root is
 * the app bar.
 */
package ir.cyvimex.citypickers.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import ir.cyvimex.app.R

/** View binding of res/layout/city_pickers_app_bar.xml: a picker sheet's app bar. */
class CityPickersAppBarBinding(
    val appBar: AppBarLayout,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot(): View = appBar

    companion object {
        /**
         * Throws ClassCastException if the view is not an AppBarLayout, and NullPointerException
         * if no toolbar is under it.
         */
        fun bind(view: View) = CityPickersAppBarBinding(
            view as AppBarLayout,
            view.findViewById(R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: toolbar"),
        )
    }
}
