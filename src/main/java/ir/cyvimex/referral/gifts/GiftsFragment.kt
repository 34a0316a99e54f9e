/*
 * Shows the received-gifts screen in the same container layout as the friends screen, setting up
 * only the app bar.
 */
package ir.cyvimex.referral.gifts

import androidx.navigation.fragment.findNavController
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import ir.cyvimex.referral.R
import ir.cyvimex.referral.databinding.ReferralAppBarBinding
import ir.cyvimex.referral.databinding.ReferralGiftsBodyBinding

class GiftsFragment : ViewStubBaseFragment(R.layout.referralcontent_container,
    R.layout.referralfragment_gifts) {
    private val appbarBinding by viewBinding { ReferralAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { ReferralGiftsBodyBinding.bind(requireBodyView()) }

    override fun onBindViews() {
        // The toolbar gets its title and back icon, and tapping that icon pops this screen with
        // navigateUp.
        appbarBinding.toolbar.apply {
            setTitle(R.string.received_gifts)
            setNavigationIcon(R.drawable.ic_arrow_forward)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }
}
