/*
 * Exercises the signed-in guest's profile tab in Robolectric against one API shared by the whole
 * class. newGuest seeds a user under the store's lock and signs them in, GuestStart.start runs the
 * app, and openProfile waits for the header to show the seeded name before any row is tapped. Rows
 * are found by their visible title and clicked through the nearest ancestor that has a click
 * listener, after the window is laid out tall enough for every row. Each test then waits for the
 * screen or side effect the row leads to and checks it in the UI, the started intents, the
 * preferences or the store.
 */
package ir.cyvimex.profile

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.appComponent
import app.mergedSemanticsNodes
import app.model.UserType
import changepassword.ChangePasswordFragment
import com.google.android.material.tabs.TabLayout
import format.PriceFormatter
import ir.cyvimex.app.MainActivity
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.comment.CommentFragment
import ir.cyvimex.guest.GuestFragment
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.host.HostFragment
import ir.cyvimex.notificationcenter.NotificationCenterFragment
import ir.cyvimex.SignInFlow
import ir.cyvimex.profilemanagement.ProfileManagementFragment
import ir.cyvimex.reading.ReadingDialog
import ir.cyvimex.wallet_v2.WalletV2Fragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import personalinfo.PersonalInfoFragment
import stubs.server.ApiStandIn
import stubs.server.finishStay
import stubs.server.notify
import java.io.File

/**
 * A signed-in guest's profile tab: each row, tapped, opens what the profile screen's handlers
 * name (the wallet, the notification center, ...) or does its action (the role switch, sign-out);
 * the toolbar's Edit action's personal info form saves the form, and its password tab changes the
 * password (and keeps it on a wrong current one).
 */
@RunWith(AndroidJUnit4::class)
class ProfileRowsTest {
    @Test
    fun theWalletRowShowsTheGuestsBalanceAndTransactions() {
        val guest = newGuest("09120007101")
        // The balance is read under the same lock right after the two transactions, so the
        // expected figure includes both.
        val balance = synchronized(api.store) {
            api.store.addTransaction(guest, 500000.0, 0.0, "Deposit", "Wallet charge")
            api.store.addTransaction(guest, 0.0, 120000.0, "BookingPayment", "Booking payment")
            api.store.walletBalance(guest)
        }
        GuestStart.start { activity, host ->
            val profile = openProfile(activity, host)
            tapRow(activity, profile, "Wallet")
            GuestStart.waitFor(activity) { tabFragments(profile).filterIsInstance<WalletV2Fragment>().firstOrNull() }
            // The expected text goes through the same PriceFormatter format-then-localize steps,
            // so digits and separators match what the wallet shows.
            val shown = "Balance: " + PriceFormatter.localize(PriceFormatter.format(balance.toLong()))
            GuestStart.waitFor(activity) {
                AppStart.texts(activity).takeIf { shown in it && "Wallet charge" in it && "Booking payment" in it }
            }
        }
    }

    /**
     * The wallet's charge: the amount without a gateway keeps the sheet open on its message; an amount that the service
     * refuses shows its message; the amount and a gateway picked in its sheet start the charge, whose payment page opens
     * in the browser; once paid, the wallet opened again shows the balance and the charge.
     */
    @Test
    fun theWalletsChargeOpensThePickedGatewaysPaymentPage() {
        val guest = newGuest("09120007111")
        GuestStart.start { activity, host ->
            val profile = openProfile(activity, host)
            tapRow(activity, profile, "Wallet")
            val view = GuestStart.waitFor(activity) { tabFragments(profile).filterIsInstance<WalletV2Fragment>().firstOrNull() }.requireView()
            // The gateway button appearing shows the wallet's gateways have loaded, and only then
            // is Increase credit opened.
            GuestStart.waitFor(activity) { SignInFlow.button(view, "درگاه سامان") }
            SignInFlow.button(view, "Increase credit")!!.invoke()
            SignInFlow.setText(SignInFlow.fields(view).last(), "500000")
            AppStart.idle()
            // The sheet's own submit, below the header's button of the same name.
            fun submit() = mergedSemanticsNodes(view).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Increase credit" } == true }.config[SemanticsActions.OnClick].action!!.invoke()
            submit()
            AppStart.idle()
            // The sheet, settled, still shows the message in the window.
            repeat(50) { GuestStart.layOut(activity); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
            val message = mergedSemanticsNodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "درگاه پرداخت را انتخاب کنید." } == true }
            // A y above the decor height means the message is still inside the window, so the
            // sheet did not close.
            assertTrue("the sheet stays open on its message", message.positionInWindow.y < activity.window.decorView.height)
            SignInFlow.button(view, "درگاه سامان")!!.invoke()
            AppStart.idle()
            // An amount under the service's minimum is refused with its message.
            SignInFlow.setText(SignInFlow.fields(view).last(), "5000")
            submit()
            GuestStart.waitFor(activity) { AppStart.texts(activity).firstOrNull { it.startsWith("حداقل مبلغ شارژ ۱۰٬۰۰۰ تومان است") } }
            SignInFlow.setText(SignInFlow.fields(view).last(), "500000")
            AppStart.idle()
            submit()
            // The pending charge is matched by user id and an amount of exactly 500000.0, so the
            // refused 5000 attempt cannot match. The map key is the charge code.
            val code = GuestStart.waitFor(activity) { synchronized(api.store) { api.store.pendingCharges.entries.firstOrNull { it.value["userId"] == guest }?.takeIf { it.value["amount"] == 500000.0 }?.key } }
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            // Drains started intents until the first ACTION_VIEW, skipping any other activity
            // starts queued before it.
            val page = GuestStart.waitFor(activity) { generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
            // The page's path must be exactly payment followed by the code, which ties the browser
            // page to the charge just created.
            assertEquals(listOf("payment", code), page.data!!.pathSegments)
            // The gateway's page is paid; the wallet left and opened again shows it.
            java.net.URL(api.baseUrl + "standin/charge/$code").readText()
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            AppStart.idle()
            tapRow(activity, profile, "Wallet")
            // After the single charge of 500000, the balance must equal that amount, formatted the
            // same way as in the first wallet test.
            val shown = "Balance: " + PriceFormatter.localize(PriceFormatter.format(500000L))
            GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { shown in it && "شارژ کیف پول" in it } }
        }
    }

    /** The wallet's gift card opens the gift credit's report (app/ui/composables/GiftTransactionsScreen). */
    @Test
    fun theWalletsGiftCardOpensTheGuestsGiftTransactions() {
        val guest = newGuest("09120007109")
        synchronized(api.store) {
            // isGift is set on the returned map while the lock is still held, so the flag is in
            // place before the app can read the transaction.
            api.store.addTransaction(guest, 250000.0, 0.0, "Gift", "Gift card NOWRUZ").also { it["isGift"] = true }
        }
        GuestStart.start { activity, host ->
            val profile = openProfile(activity, host)
            tapRow(activity, profile, "Wallet")
            val wallet = GuestStart.waitFor(activity) { tabFragments(profile).filterIsInstance<WalletV2Fragment>().firstOrNull() }
            val view = wallet.requireView()
            // The card is found through the app's own string resource, so the test follows
            // whatever the title resource holds.
            GuestStart.waitFor(activity) { SignInFlow.button(view, ApplicationProvider.getApplicationContext<Application>().getString(R.string.card_gift_title)) }.invoke()
            // The report's rows: the gift report's item and the gift transactions' page.
            GuestStart.waitFor(activity) {
                // Rows are matched by the TransactionItem( and TransactionReport( prefixes in
                // their texts, and the report must also carry deposit=250000.0.
                SignInFlow.texts(view).filter { "Gift card NOWRUZ" in it }.takeIf { rows ->
                    rows.any { "TransactionItem(" in it } && rows.any { "TransactionReport(" in it && "deposit=250000.0" in it }
                }
            }
        }
    }

    /** A paid stay of the guest that the staff's step ends notifies the guest; tapped, that notification opens the stay's review form. */
    @Test
    fun theNotificationsRowListsTheGuestsNotifications() {
        val guest = newGuest("09120007102")
        val booking = synchronized(api.store) {
            notify(api.store, guest, "Your booking request was accepted")
            val id = api.store.nextId()
            // A confirmed, paid stay with fixed room and host ids and past dates. finishStay then
            // ends it, and the review notification this test taps must follow from that.
            api.store.bookings[id] = linkedMapOf("id" to id, "code" to "CV$id", "roomId" to 600L, "hostId" to 500L, "guestId" to guest,
                "fromDate" to "2020-01-10", "toDate" to "2020-01-12", "bookingStatus" to "ConfirmBooking", "paymentStatus" to "Paid")
            finishStay(api.store, id)
            id
        }
        GuestStart.start { activity, host ->
            val profile = openProfile(activity, host)
            tapRow(activity, profile, "Notifications")
            val center = GuestStart.waitFor(activity) { tabFragments(profile).filterIsInstance<NotificationCenterFragment>().firstOrNull() }
            GuestStart.waitFor(activity) { textsOf(center.requireView()).takeIf { "Your booking request was accepted" in it } }
            // A var, because the loop below climbs from the matched text to the ancestor that
            // holds the click.
            var row: View = GuestStart.waitFor(activity) { viewWithText(center.requireView(), "اقامت شما در ویلای ساحلی رامسر پایان یافت؛ نظرتان را بنویسید") }
            // Climbs parents until a view has a click listener. If none does, the root's parent is
            // not a View and the cast throws, failing the test.
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            val comment = GuestStart.waitFor(activity) { tabFragments(profile).filterIsInstance<CommentFragment>().firstOrNull() }
            // The comment form's state must carry the id of the booking seeded above.
            assertEquals(booking, comment.viewModel.uiState.value.bookingId)
        }
    }

    @Test
    fun theTermsRowOpensTheTermsArticle() {
        newGuest("09120007105")
        GuestStart.start { activity, host ->
            val profile = openProfile(activity, host)
            tapRow(activity, profile, "Terms and conditions")
            val reading = GuestStart.waitFor(activity) { tabFragments(profile).filterIsInstance<ReadingDialog>().firstOrNull() }
            val page = reading.requireView().findViewById<WebView>(R.id.webView)!!
            // Only the path is compared, so the loaded URL's host and query are not checked.
            GuestStart.waitFor(activity) { shadowOf(page).lastLoadedUrl?.takeIf { android.net.Uri.parse(it).path == "/term-of-service" } }
            assertEquals("Terms and conditions", reading.requireView().findViewById<Toolbar>(R.id.toolbar)!!.title)
        }
    }

    @Test
    fun theSupportRowOpensTheSupportPageSignedInAsTheGuest() {
        newGuest("09120007107")
        GuestStart.start { activity, host ->
            val profile = openProfile(activity, host)
            tapRow(activity, profile, "Support")
            val support = GuestStart.waitFor(activity) { tabFragments(profile).filterIsInstance<ir.cyvimex.supportchat.SupportChatFragment>().firstOrNull() }
            val page = support.requireView().findViewById<WebView>(R.id.webView)!!
            val loaded = android.net.Uri.parse(GuestStart.waitFor(activity) { shadowOf(page).lastLoadedUrl })
            assertEquals("/support", loaded.path)
            // The token written to preferences at sign-in must reach the support page as its
            // webtoken query parameter.
            val token = ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("PREFERENCES", 0).getString("ACCESS_TOKEN", null)
            assertEquals(token, loaded.getQueryParameter("webtoken"))
            assertEquals("Online support", support.requireView().findViewById<Toolbar>(R.id.toolbar)!!.title)
        }
    }

    /** Signed out on the profile tab (the state that sign-out leaves): the header's Log in opens sign-in and keeps the role. */
    @Test
    fun theSignedOutHeadersLogInOpensSignIn() {
        newGuest("09120007108")
        GuestStart.start { activity, host ->
            val profile = openProfile(activity, host)
            // Sets loggedIn's value to false directly, which puts the tab in the signed-out state
            // without calling the API.
            appComponent(activity).getNavigator().loggedIn.value = false
            tapRow(activity, profile, "Log in")
            GuestStart.waitFor(activity) { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<ir.cyvimex.auth_v2.AuthV2Fragment>().firstOrNull() }
            assertEquals(UserType.Guest, appComponent(activity).getNavigator().getRole())
        }
    }

    @Test
    fun theAboutUsRowOpensTheContactPageInABrowser() {
        newGuest("09120007106")
        GuestStart.start { activity, host ->
            val profile = openProfile(activity, host)
            tapRow(activity, profile, "About us")
            // nextStartedActivity is read once with no wait, so the browser intent must already
            // have been started during tapRow's idle.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("/contact-us", intent.data?.path)
        }
    }

    @Test
    fun theBecomeAHostRowSwitchesTheRoleAndRestartsTheApp() {
        newGuest("09120007103")
        GuestStart.start { activity, host ->
            val profile = openProfile(activity, host)
            tapRow(activity, profile, "Become a host")
            // The current activity finishing marks the restart. The role is then read through the
            // component, which is still reachable.
            GuestStart.waitFor(activity) { activity.isFinishing.takeIf { it } }
            assertEquals(UserType.Host, appComponent(activity).getNavigator().getRole())
            val restart = shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component?.className)
            // The restarted app's splash opens the host side (cyvimex://host).
            val next = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
            try {
                val main = next.get()
                GuestStart.waitFor(main) {
                    // Called on every poll, so the notification question is answered whenever it
                    // shows up.
                    AppStart.answerNotificationQuestion()
                    main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                        ?.filterIsInstance<HostFragment>()?.firstOrNull()
                }
            } finally {
                // Runs even when the wait fails, so the extra activity never outlives the test.
                next.pause().stop().destroy()
            }
        }
    }

    @Test
    fun theExitRowSignsTheUserOutAfterTheConfirmation() {
        newGuest("09120007104")
        GuestStart.start { activity, host ->
            val profile = openProfile(activity, host)
            tapRow(activity, profile, "Exit")
            // The confirmation is a DialogFragment in the profile's parent manager under the tag
            // signOut.
            val dialog = GuestStart.waitFor(activity) { profile.parentFragmentManager.findFragmentByTag("signOut") as? DialogFragment }
            val confirm = GuestStart.waitFor(activity) { dialog.dialog?.window?.decorView?.let { viewWithText(it, "Confirm") } }
            confirm.performClick()
            GuestStart.waitFor(activity) { activity.isFinishing.takeIf { it } }
            assertFalse(appComponent(activity).getNavigator().loggedIn.value)
            val prefs = ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("PREFERENCES", 0)
            // Sign-out must remove the access token from preferences, and the next started
            // activity must be MainActivity.
            assertNull(prefs.getString("ACCESS_TOKEN", null))
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun theEditActionsPasswordTabChangesTheGuestsPassword() {
        val guest = newGuest("09120007121", password = "old-pass-1")
        GuestStart.start { activity, host ->
            val password = openPasswordTab(activity, host)
            save(password, current = "old-pass-1", new = "new-pass-2")
            // The success toast is matched exactly, and the store is checked only after it shows.
            GuestStart.waitFor(activity) { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Your profile was updated" } }
            assertEquals("new-pass-2", synchronized(api.store) { api.store.users[guest]!!["password"] })
        }
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndThePasswordStays() {
        val guest = newGuest("09120007122", password = "old-pass-1")
        GuestStart.start { activity, host ->
            val password = openPasswordTab(activity, host)
            save(password, current = "not-my-pass", new = "new-pass-2")
            // The API's refusal (Code WrongPassword) is shown with its message.
            val shown = GuestStart.waitFor(activity) { ShadowToast.getTextOfLatestToast() }
            // startsWith allows extra text after the refusal's message.
            assertTrue(shown, shown.startsWith("رمز عبور فعلی اشتباه است"))
            assertEquals("old-pass-1", synchronized(api.store) { api.store.users[guest]!!["password"] })
        }
    }

    /**
     * The Edit action's personal info form: the typed name and national code, the birth date picked
     * in its picker and the photo picked and cropped are saved (the photo as the profile's image).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theEditActionsPersonalInfoFormSavesTheNameBirthDateAndPhoto() {
        val guest = newGuest("09120007123")
        GuestStart.start { activity, host ->
            val management = openManagement(activity, host)
            val personal = management.childFragmentManager.fragments.filterIsInstance<PersonalInfoFragment>().single()
            val form = personal.requireView()
            // Taps the birth date field, then accepts the picker's default date with its positive
            // button. The latest dialog is cast to the platform AlertDialog.
            form.findViewById<View>(R.id.birthDate)!!.performClick()
            AppStart.idle()
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            GuestStart.waitFor(activity) { form.findViewById<TextView>(R.id.birthDate)!!.text?.takeIf { it.isNotEmpty() } }
            // The photo button opens the image picker, then the cropper on the picked image.
            personal.bodyBinding.button.performClick()
            val picker = GuestStart.waitFor(activity) { shadowOf(activity).nextStartedActivityForResult }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo(activity.application)))
            // Looked up right after the result with no wait, so the cropper must already be added
            // under the tag ImageCropper.
            val cropper = management.childFragmentManager.findFragmentByTag("ImageCropper") as DialogFragment
            GuestStart.waitFor(activity) { cropper.childFragmentManager.findFragmentByTag("UCropFragment")?.view }
            viewWithText(cropper.requireDialog().window!!.decorView, "Crop")!!.performClick()
            // Waits until the crop result reaches the view model as newAvatarUri before the text
            // fields are typed.
            GuestStart.waitFor(activity) { personal.viewModel.personalInfoUiState.value?.newAvatarUri }
            // Typed last; a change of the form's state (a pick) keeps what is typed (ProfileTabTest).
            form.findViewById<EditText>(R.id.firstName)!!.setText("نیما")
            form.findViewById<EditText>(R.id.nationalCode)!!.setText("0012345679")
            viewWithText(form, "Save changes")!!.performClick()
            GuestStart.waitFor(activity) { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Your profile was updated" } }
            // Copied into a HashMap under the lock, so the assertions read a snapshot rather than
            // the live shared map.
            val user = synchronized(api.store) { HashMap(api.store.users[guest]!!) }
            assertEquals("نیما", user["firstName"])
            assertEquals("0012345679", user["nationalCode"])
            // Only the presence of birthday and profileImageId is checked, not their values.
            assertTrue("$user", user["birthday"] != null && user["profileImageId"] != null)
        }
    }

    /** The profile's Edit action, then the profile management screen's third tab (the password form). */
    private fun openPasswordTab(activity: Activity, host: GuestFragment): ChangePasswordFragment {
        val management = openManagement(activity, host)
        // getTabAt(2) is the third tab, and the password fragment is awaited until it has a view.
        management.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.select()
        return GuestStart.waitFor(activity) { management.childFragmentManager.fragments.filterIsInstance<ChangePasswordFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    /** The profile's Edit action: the profile management screen, once its personal info tab shows the loaded name. */
    private fun openManagement(activity: Activity, host: GuestFragment): ProfileManagementFragment {
        val profile = openProfile(activity, host)
        viewWithText(profile.requireView(), "Edit")!!.performClick()
        val management = GuestStart.waitFor(activity) { tabFragments(profile).filterIsInstance<ProfileManagementFragment>().firstOrNull() }
        // Waits for the seeded first name in the management view, so the forms are filled only
        // after the profile has loaded.
        GuestStart.waitFor(activity) { management.view?.let(::textsOf)?.takeIf { "Nima" in it } }
        return management
    }

    /** A small JPEG in the app's files, as a gallery hands it. */
    private fun photo(app: Application): Uri {
        val file = File(app.filesDir, "avatar.jpg")
        // A 64 by 64 bitmap filled with one colour and written as JPEG at quality 90, then handed
        // out as a file URI.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /**
     * Types both passwords, taps the form's button and idles once. Callers wait for the toast
     * themselves.
     */
    private fun save(password: ChangePasswordFragment, current: String, new: String) {
        val view = password.requireView()
        view.findViewById<EditText>(R.id.currentPassword)!!.setText(current)
        view.findViewById<EditText>(R.id.newPassword)!!.setText(new)
        view.findViewById<View>(R.id.button)!!.performClick()
        AppStart.idle()
    }

    /**
     * Seeds the user under the store's lock with the name that openProfile and openManagement wait
     * for. A password is stored only when one is given.
     */
    private fun newGuest(phone: String, password: String? = null): Long {
        val guest = synchronized(api.store) {
            val id = api.store.nextId()
            api.store.users[id] = linkedMapOf("id" to id, "userName" to phone, "phoneNumber" to phone,
                "firstName" to "Nima", "lastName" to "Rahimi")
            password?.let { api.store.users[id]!!["password"] = it }
            id
        }
        GuestStart.signIn(api, guest)
        return guest
    }

    /** The guest host's profile tab, once its header shows the user's name. */
    private fun openProfile(activity: Activity, host: GuestFragment): ProfileFragment {
        val tab = GuestStart.openTab(host, R.id.guest_home_menu_profile_tab)
        val profile = GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull() }
        GuestStart.waitFor(activity) { textsOf(profile.requireView()).takeIf { "Nima Rahimi" in it } }
        return profile
    }

    /**
     * Screens opened from the profile are looked up in the child manager of the profile's parent
     * fragment.
     */
    private fun tabFragments(profile: Fragment) = profile.requireParentFragment().childFragmentManager.fragments

    /** Taps the profile row whose title is [title] (the row, not its title, holds the click). */
    private fun tapRow(activity: Activity, profile: ProfileFragment, title: String) {
        // Measured and laid out again on every poll at 1080 by 4000, so rows further down the list
        // are laid out and count as shown for viewWithText.
        var row: View = GuestStart.waitFor(activity) {
            // A window tall enough for every row of the list, laid out before the look-up.
            val decor = activity.window.decorView
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 4000)
            viewWithText(profile.requireView(), title)
        }
        // The matched view is the title text; the click is held by an ancestor, so the loop climbs
        // to the first view with a listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Idles once after the click, so the screen it opens can start before the caller's own
        // waits.
        AppStart.idle()
    }

    private fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Visits every view but keeps only shown TextViews, in depth-first order. isShown also checks
     * ancestors, so text inside hidden groups is left out.
     */
    private fun textsOf(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * One API serves the whole class, so every test shares its store and each seeds a guest under
     * a different phone number.
     */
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
