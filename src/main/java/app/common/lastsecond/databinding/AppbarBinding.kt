/*
 * Binds the last-second app bar layout. The given view is itself both the root and the app bar,
 * and only the toolbar is looked up beneath it.
 */
package app.common.lastsecond.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.app.R

/** Written (view binding of layout last_second_app_bar): the app bar and its toolbar. */
class AppbarBinding(private val rootView: AppBarLayout, @JvmField val appBar: AppBarLayout, @JvmField val toolbar: Toolbar) : ViewBinding {
    override fun getRoot(): AppBarLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AppbarBinding {
            // This cast throws ClassCastException when the bound view is not an AppBarLayout.
            val appBar = view as AppBarLayout
            return AppbarBinding(appBar, appBar, view.findViewById(R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)))
        }
    }
}
