/*
 * Wraps the gifts layout's root; bind looks up no children, so it accepts any view and never
 * throws.
 */
package ir.cyvimex.referral.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/referralfragment_gifts.xml. */
class ReferralGiftsBodyBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = ReferralGiftsBodyBinding(view)
    }
}
