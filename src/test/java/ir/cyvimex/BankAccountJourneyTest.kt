package ir.cyvimex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.semanticsNodes
import ir.cyvimex.app.R
import ir.cyvimex.bankaccount.BankAccountFragment
import ir.cyvimex.bankaccount.bankpicker.BankPickerFragment
import ir.cyvimex.bankaccount.newaccount.AccountField
import ir.cyvimex.bankaccount.newaccount.NewAccountFragment
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostStart
import ir.cyvimex.profilemanagement.ProfileManagementFragment
import personalinfo.PersonalInfoFragment
import profile.extrainfo.ExtraInfoFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.str

/**
 * From the start, the seeded host opens the dashboard's personal and additional info edits, each on its
 * tab of the profile management, and the financial info edit (deep_link_bank_account):
 * the bank account list, empty, offers to add one; the new account form's bank field opens the
 * bank picker; the form is sent to the API, and the list shows the new account.
 */
@RunWith(AndroidJUnit4::class)
class BankAccountJourneyTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun clickText(root: View, text: String): Boolean =
        views(root).firstOrNull { (it as? TextView)?.text?.toString() == text && it.visibility == View.VISIBLE && it.hasOnClickListeners() }?.let { it.performClick(); true } ?: false

    private fun ownTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::ownTexts)

    @Test
    fun theHostAddsABankAccountFromTheDashboard() {
        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            // The dashboard's third "Edit" is the financial info's.
            edits(activity).last().config[SemanticsActions.OnClick].action!!.invoke()
            val list = HostStart.waitFor(activity) {
                HostStart.fragments(host.childFragmentManager).filterIsInstance<BankAccountFragment>().singleOrNull()?.takeIf { it.view != null }
            }
            assertEquals(R.id.p19_bank_account, NavHostFragment.findNavController(list).currentDestination?.id)

            // No account yet: the list offers to add one.
            HostStart.waitFor(activity) { clickText(list.requireView(), app.getString(R.string.button_add)).takeIf { it } }
            val form = HostStart.waitFor(activity) {
                HostStart.fragments(host.childFragmentManager).filterIsInstance<NewAccountFragment>().singleOrNull()?.takeIf { it.view != null }
            }
            HostStart.step(activity)
            val body = form.requireView()
            fun field(id: Int) = body.findViewById<AccountField>(id)!!
            field(R.id.bank_owner_name).text = "Maryam Ahmadi"
            field(R.id.bank_account_number).text = "0123456789"
            field(R.id.bank_shaba).text = "IR120000000000000000000001"

            // The bank field opens the picker, which lists the API's banks.
            field(R.id.bank_name).performClick()
            val picker = HostStart.waitFor(activity) {
                form.childFragmentManager.fragments.filterIsInstance<BankPickerFragment>().singleOrNull()?.takeIf { it.view != null }
            }
            HostStart.waitFor(activity) { clickText(picker.requireView(), "بانک ملت").takeIf { it } }
            HostStart.step(activity)
            assertEquals("بانک ملت", field(R.id.bank_name).textValue)

            clickText(body.rootView, app.getString(R.string.SubmitBtnTxt))
            // Sent: the form closes and the list shows the new account.
            val shown = HostStart.waitFor(activity) {
                HostStart.fragments(host.childFragmentManager).filterIsInstance<BankAccountFragment>().singleOrNull()?.view
                    ?.let { v -> views(v).mapNotNull { (it as? TextView)?.text?.toString() } }
                    ?.takeIf { "Maryam Ahmadi" in it }
            }
            assertTrue(shown.toString(), shown.any { it.startsWith("IR") || it.contains("۱۲") })
            val saved = synchronized(api.store) { api.store.bankAccounts.values.single() }
            assertEquals("Mellat", saved.str("bankType"))
            assertEquals("IR120000000000000000000001", saved.str("shebaNumber"))
            assertEquals("Ahmadi", saved.str("holderLastName"))
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    @Test
    fun theDashboardsPersonalAndAdditionalInfoEditsOpenTheirTabs() {
        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            // The first two "Edit"s (deep_link_edit_user_info): the profile management on tab 0, the personal info, and tab 1.
            for ((tab, body) in listOf(0 to PersonalInfoFragment::class.java, 1 to ExtraInfoFragment::class.java)) {
                edits(activity)[tab].config[SemanticsActions.OnClick].action!!.invoke()
                val screen = HostStart.waitFor(activity) {
                    HostStart.fragments(host.childFragmentManager).filterIsInstance<ProfileManagementFragment>()
                        .singleOrNull { it.view != null && it.requireArguments().getInt("tabIndex") == tab }
                }
                HostStart.waitFor(activity) { screen.childFragmentManager.fragments.singleOrNull { body.isInstance(it) && it.view != null } }
                assertEquals(tab, screen.appbarBinding.tabLayout.selectedTabPosition)
                NavHostFragment.findNavController(screen).navigateUp()
                HostStart.step(activity)
            }
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    /** The dashboard's three "Edit"s: personal, additional and financial info. */
    private fun edits(activity: FragmentActivity): List<SemanticsNode> = HostStart.waitFor(activity) {
        semanticsNodes(activity.window.decorView)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && app.getString(R.string.strEdit) in ownTexts(it) }
            .takeIf { it.size == 3 }
    }

    companion object {
        private lateinit var api: ApiStandIn

        /** Before the application is created, so that its base URL setting reads the stand-in's. */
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
