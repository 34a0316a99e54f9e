/*
 * Wraps the friends list, which is the layout's root, so bind only casts.
 */
package ir.cyvimex.referral.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView

/** View binding of res/layout/referralfragment_friends.xml. */
class ReferralFriendsBodyBinding(
    val recyclerView: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = recyclerView

    companion object {
        /**
         * Throws ClassCastException if the root isn't an EpoxyRecyclerView.
         */
        fun bind(view: View) = ReferralFriendsBodyBinding(view as EpoxyRecyclerView)
    }
}
