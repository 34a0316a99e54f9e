/*
 * Wraps the public profile's Epoxy list, and bind just casts the view.
 */
package ir.cyvimex.publicprofile.databinding

import androidx.viewbinding.ViewBinding
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView

/** View binding of res/layout/public_profile_body.xml: the list is the root. */
class PublicProfileBodyBinding(
    private val rootView: EpoxyRecyclerView,
) : ViewBinding {
    /**
     * The narrowed return type lets callers use the list without casting.
     */
    override fun getRoot(): EpoxyRecyclerView = rootView

    companion object {
        fun bind(view: View) = PublicProfileBodyBinding(view as EpoxyRecyclerView)
    }
}
