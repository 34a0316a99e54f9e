package ir.cyvimex.wallet_v2

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.lifecycle.ViewModelProvider
import app.card.screen.WalletViewModel
import app.intent.IntentResultHolder
import app.windowRoots
import format.PriceFormatter
import app.semanticsNodes
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostFragment
import ir.cyvimex.SignInFlow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import stubs.server.ApiStandIn
import stubs.server.dbl
import stubs.server.long
import stubs.server.str

/**
 * The seeded host's payout from the launcher: sign-in, the host's wallet tab with the balance the
 * stand-in keeps, the wallet card's refusal while no bank account is stored, the bank account form
 * (add, then edit the stored account), and a withdraw request of part of the balance (an amount
 * above it refused as typed), which the stand-in records and the wallet shows as blocked.
 */
@RunWith(AndroidJUnit4::class)
class HostPayoutTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Runs the main looper for 20 ms of the clock (a frame) and lays out the window. */
    private fun step(activity: FragmentActivity? = null) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        activity?.window?.decorView?.let { decor ->
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            )
            decor.layout(0, 0, 1080, 1920)
            AppStart.measure(decor)
        }
    }

    private fun <T : Any> waitFor(activity: FragmentActivity, find: () -> T?): T {
        repeat(400) {
            find()?.let { return it }
            Thread.sleep(20)
            step(activity)
        }
        return find() ?: throw AssertionError(AppStart.texts(activity).toString())
    }

    private fun answerNotificationQuestion() {
        AppStart.answerNotificationQuestion()
        step()
    }

    private fun nodes(view: View) = runCatching { semanticsNodes(view) }.getOrDefault(emptyList())

    /** The click of the node described (content description) as [description]. */
    private fun described(view: View, description: String): (() -> Unit)? = nodes(view).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
    }?.config?.getOrNull(SemanticsActions.OnClick)?.action?.let { action -> { action() } }

    private fun field(view: View, index: Int): SemanticsNode =
        SignInFlow.fields(view)[index]

    @Test
    fun theHostAddsAndEditsTheirBankAccountAndAsksForAPayout() {
        IntentResultHolder.intentResults.value = null
        val (hostId, bankName) = synchronized(api.store) {
            val store = api.store
            val id = store.users.values.first { it.str("userName") == "09120000001" }.long("id")!!
            // The host's share of a finished stay, as the stand-in credits it.
            store.addTransaction(id, 2_000_000.0, 0.0, "HostShare", "Host share")
            id to store.banks.first().str("bankTypeTitle")!!
        }
        fun accounts() = synchronized(api.store) {
            api.store.bankAccounts.values.filter { it.long("userId") == hostId && it["isArchived"] != true }.map { it.str("cardNumber") }
        }

        ShadowChoreographer.setPaused(true)
        val signIn = AppStart.launch()
        answerNotificationQuestion()
        val first = signIn.get() as FragmentActivity
        val view0 = first.window.decorView
        SignInFlow.setText(SignInFlow.await(view0) { SignInFlow.fields(view0).firstOrNull() }, "09120000001")
        SignInFlow.await(view0) { SignInFlow.button(view0, app.getString(R.string.common_continue)) }.invoke()
        SignInFlow.await(view0) {
            SignInFlow.texts(view0).takeIf { app.getString(R.string.enter_details) in it && app.getString(R.string.common_continue) !in it }
        }
        SignInFlow.setText(SignInFlow.await(view0) { SignInFlow.fields(view0).firstOrNull() }, "host-pass-1")
        SignInFlow.await(view0) { SignInFlow.button(view0, app.getString(R.string.login)) }.invoke()
        val restart = SignInFlow.await(view0) { shadowOf(first).nextStartedActivity }
        signIn.pause().stop().destroy()
        step()

        val controller = AppStart.launch(restart)
        try {
            answerNotificationQuestion()
            val activity = controller.get() as FragmentActivity
            val host = waitFor(activity) {
                activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                    ?.filterIsInstance<HostFragment>()?.singleOrNull()?.takeIf { it.view != null }
            }
            // The wallet tab.
            host.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.walletFragmentEntryPoint
            step(activity)
            val tab = host.childFragmentManager.primaryNavigationFragment as NavHostFragment
            val wallet = waitFor(activity) { tab.childFragmentManager.primaryNavigationFragment as? WalletV2Fragment }
            val view = wallet.requireView()
            fun click(text: String) = waitFor(activity) { SignInFlow.button(view, text) }.invoke()
            fun shows(text: String) = waitFor(activity) { text.takeIf { t -> SignInFlow.texts(view).any { t in it } } }

            // No bank account yet: the wallet card (the withdrawable balance) refuses.
            click(app.getString(R.string.wallet_subtitle))
            shows(app.getString(R.string.text_registration_title))

            // The bank account form: the bank from its list, the holder, IBAN and card number.
            click(app.getString(R.string.add_bank_account))
            click(app.getString(R.string.select_bank))
            waitFor(activity) { windowRoots().last().let { SignInFlow.button(it, bankName) } }.invoke()
            step(activity)
            SignInFlow.setText(field(view, 0), "Maryam")
            step(activity)
            SignInFlow.setText(field(view, 1), "Ahmadi")
            step(activity)
            SignInFlow.setText(field(view, 2), "820540102680020817909002")
            step(activity)
            SignInFlow.setText(field(view, 3), "6037991234567893")
            step(activity)
            click(app.getString(R.string.submit))
            waitFor(activity) { accounts().takeIf { it == listOf("6037991234567893") } }
            shows("Maryam Ahmadi")

            // Edit: the stored account fills the form; a new card number replaces the account.
            waitFor(activity) { described(view, app.getString(R.string.edit)) }.invoke()
            step(activity)
            waitFor(activity) { SignInFlow.fields(view).takeIf { it.size >= 4 && it[0].config.getOrNull(SemanticsProperties.EditableText)?.text == "Maryam" } }
            // The IBAN field, after its leading "IR", holds the stored IBAN without a second "IR".
            assertEquals("820540102680020817909002", field(view, 2).config.getOrNull(SemanticsProperties.EditableText)?.text?.replace(" ", ""))
            SignInFlow.setText(field(view, 3), "6104331234567890")
            step(activity)
            click(app.getString(R.string.submit))
            waitFor(activity) { accounts().takeIf { it == listOf("6104331234567890") } }
            // The save's answer reloads the wallet; the form holds the stored account again.
            val viewModel = ViewModelProvider(wallet)[WalletViewModel::class.java]
            waitFor(activity) {
                viewModel.uiState.value.takeIf { it.balance != null && it.newBankAccountInfo?.cardNumber == "6104331234567890" }
            }

            // The withdraw form: an amount above the withdrawable balance is refused as typed.
            click(app.getString(R.string.wallet_subtitle))
            step(activity)
            // The sheet opens (its animation runs as the clock advances).
            repeat(25) { step(activity) }
            SignInFlow.setText(waitFor(activity) { SignInFlow.fields(view).lastOrNull() }, "3000000")
            step(activity)
            val refusal = waitFor(activity) { viewModel.uiState.value.withdrawMoneyData.amountError }
            shows(refusal)
            assertEquals(null, SignInFlow.button(view, app.getString(R.string.withdraw_submit)))
            SignInFlow.setText(SignInFlow.fields(view).last(), "500000")
            step(activity)
            click(app.getString(R.string.withdraw_submit))
            val request = waitFor(activity) {
                synchronized(api.store) { api.store.withdraws.values.firstOrNull { it.long("userId") == hostId }?.toMap() }
            }
            assertEquals(500_000.0, request.dbl("amount"))
            assertEquals("WaittingForApproval", request.str("requestStatus"))
            // The wallet reloads: the request's amount is blocked, the rest withdrawable.
            fun money(value: Long) = PriceFormatter.localize(PriceFormatter.format(value))
            waitFor(activity) { SignInFlow.texts(view).takeIf { t -> money(1_500_000) in t && money(500_000) in t } }
        } finally {
            controller.pause().stop().destroy()
            step()
        }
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
