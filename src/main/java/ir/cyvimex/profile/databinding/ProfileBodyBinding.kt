/*
 * Wraps a profile list whose root view is the list itself, so no child lookup is needed.
 */
package ir.cyvimex.profile.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView

/** View binding of res/layout/lt_profile.xml. */
class ProfileBodyBinding(
    val recyclerView: OtgRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = recyclerView

    companion object {
        /**
         * bind only casts the view.
         */
        fun bind(view: View) = ProfileBodyBinding(view as OtgRecyclerView)
    }
}
