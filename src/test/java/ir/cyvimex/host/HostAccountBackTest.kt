package ir.cyvimex.host

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.cyvimex.app.R
import ir.cyvimex.profile.ProfileFragment
import ir.cyvimex.wallet_v2.WalletV2Fragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ir.cyvimex.app.start.AppStart
import stubs.server.ApiStandIn

/**
 * From the host's start, the account tab's profile opens the wallet from its Wallet row
 * (a screen inside the tab: no bar); back returns to the profile, the tab's first screen, with the
 * bar shown, and another tab can be picked.
 */
@RunWith(AndroidJUnit4::class)
class HostAccountBackTest {
    @Test
    fun backFromTheAccountTabsWalletShowsTheBarAgain() {
        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            val bar = host.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
            val tab = HostStart.openTab(host, R.id.accountFragment)
            val profile = HostStart.waitFor(activity) {
                // The profile counts only once its view exists, because requireView on the next
                // step would throw before that.
                tab.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.takeIf { it.view != null }
            }

            var row: View = HostStart.waitFor(activity) { viewWithText(profile.requireView(), "Wallet") }
            // The matched text view may have no click listener of its own, so the walk climbs its
            // parents until it reaches the row that handles the click.
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            HostStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<WalletV2Fragment>().firstOrNull() }
            // One more frame and layout lets the bar's hiding settle before isShown is read.
            HostStart.step(activity)
            assertFalse(bar.isShown)

            activity.onBackPressedDispatcher.onBackPressed()
            HostStart.step(activity)
            assertEquals(R.id.profileFragment, tab.navController.currentDestination?.id)
            assertTrue(bar.isShown)
            // Picking the wallet tab after back shows that the bar still switches tabs, and that
            // this tab opens on its own first screen, not on the account tab's wallet.
            assertEquals(R.id.s25_wallet_fragment, HostStart.openTab(host, R.id.walletFragmentEntryPoint).navController.currentDestination?.id)
            assertEquals(R.id.walletFragmentEntryPoint, bar.selectedItemId)
        } finally {
            // Running this in finally means a failed assertion still tears the activity down, and
            // the last step lets the looper run the teardown's posted work.
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    private fun viewWithText(root: View, text: String): View? {
        // The search is depth-first, and the first match in child order wins. Only shown text
        // views count, so hidden views with the same label are skipped.
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    companion object {
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
