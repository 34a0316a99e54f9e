/*
 * Gives typed access to two layouts' views through ViewBinding: bind makes the app bar binding
 * from its root view, and the button binding is made directly from its views.
 */
package app.core.instanting.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.toolbar.Toolbar

/** Written (generated code in a real build): `layout/zensavik_app_bar`. */
class InstantingAppBarBinding(
    @JvmField val appBar: AppBarLayout,
    @JvmField val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = appBar

    companion object {
        /**
         * The view must itself be the AppBarLayout, or the cast throws; a missing toolbar throws a
         * NullPointerException naming the id's resource.
         */
        @JvmStatic
        fun bind(view: View): InstantingAppBarBinding =
            InstantingAppBarBinding(view as AppBarLayout, view.findViewById(R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)))
    }
}

/** Written (generated code in a real build): `layout/zensavik_action_fill`, a single button. */
class InstantingActionFillBinding(
    private val rootView: OtgButton,
    @JvmField val btnSubmit: OtgButton,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
