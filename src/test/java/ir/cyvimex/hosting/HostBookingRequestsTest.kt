package ir.cyvimex.hosting

import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.common.result.Result2
import app.ui.click.DatePickerViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bookingui.BookingTicketCardView
import app.di.FormatUtils
import app.hosting.HostingsViewModel
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.cyvetia.CyveTiaFragment
import ir.cyvimex.cyvetia.rejection.RejectionDialog
import ir.cyvimex.booking.canceleddetail.CanceledInfoDialog
import ir.cyvimex.reading.ReadingDialog
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ir.cyvimex.host.HostFragment
import ir.cyvimex.host.HostStart
import ir.cyvimex.hosting.cydanex.CydaNexDialog
import ir.cyvimex.hosting.hostings.HostingsFragment
import ir.cyvimex.hosting.list.HostingListFragment
import ir.cyvimex.hosting.tickets.HostingTicketsFragment
import androidx.viewpager2.widget.ViewPager2
import app.model.BookingStatusFilter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.activeRooms
import stubs.server.dbl
import stubs.server.int
import stubs.server.long
import stubs.server.maps
import stubs.server.priceBooking
import stubs.server.str
import java.time.LocalDate

/**
 * The host's booking requests: a guest's request (sent through the stand-in's API) waits for the
 * host; from the start the seeded host opens the requests by the dashboard's "Review and respond",
 * sees the guest's request and accepts it; the stand-in records the answer and the guest's side
 * reads it. A request that was answered meanwhile is refused with the stand-in's message. A card's
 * tap opens the request's detail, where the host rejects it for one of the stand-in's reasons; a
 * request that the guest cancelled meanwhile is refused with the stand-in's message.
 */
@RunWith(AndroidJUnit4::class)
class HostBookingRequestsTest {
    /**
     * The application context only resolves string resources, so expected labels match the app's
     * own text.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theHostOpensTheRequestsFromTheDashboardAndAcceptsAGuestsRequest() {
        // The stay starts 40 days from today and lasts two nights. The guest's token is kept so
        // the status can be read back as the guest at the end.
        val (guestToken, bookingId) = guestRequest("09120000071", fromDay = 40)
        val roomName = roomName(bookingId)
        withRequestsOpen { activity, list ->
            val card = HostStart.waitFor(activity) { card(list, roomName) }
            // The assertion's message is the screen's texts, showing what was on screen when the
            // card's CV code is missing.
            assertTrue(AppStart.texts(activity).toString(), "شماره رزرو: CV$bookingId" in AppStart.texts(activity))
            // The card shows the request's guests and its price after the discount.
            val amount = synchronized(api.store) { api.store.bookings[bookingId]!!.dbl("totalPaymentAmount")!!.toInt() }
            val guestsAndPrice = FormatUtils.localizeDigits("1 نفر") to FormatUtils.localizeDigits(FormatUtils.formatGroupedFromInt(amount))
            assertEquals(guestsAndPrice, guestsAndPrice(card))
            acceptButton(card).performClick()
            // Polling waits until the status leaves NewBooking, and the next line then checks the
            // exact value it moved to.
            HostStart.waitFor(activity) { synchronized(api.store) { api.store.bookings[bookingId]!!.str("bookingStatus").takeIf { it != "NewBooking" } } }
            synchronized(api.store) { assertEquals("AcceptBookingByHost", api.store.bookings[bookingId]!!.str("bookingStatus")) }
            // The card shows the answered request with the same guests and price: its action is the
            // accepted request's, no longer the accept.
            val accept = app.getString(R.string.accept_factor)
            // The card is found again because the list rebinds it after the answer. The card
            // counts only once no accept is in progress and its status is no longer the review
            // status.
            val accepted = HostStart.waitFor<BookingTicketCardView>(activity) {
                card(list, roomName)?.takeIf { !it.model.isPerformingAccept && it.model.status != ir.cyvimex.widget.booking.BookingStatus.ClosedStatus.ActiveStatus.ReviewStatus }
            }
            // This frame runs the looper only; no activity is passed, so no layout is done.
            HostStart.step()
            assertEquals(guestsAndPrice, guestsAndPrice(accepted))
            // The expected label comes from the card's own helper for its current model, so the
            // test names no particular action for an accepted request.
            val action = app.getString(accepted.helper.resolveActionModel()!!.actionTextId)
            assertTrue(texts(accepted).toString(), action != accept && accepted.binding.actionButton.text.toString() == action)
        }
        // The guest's side reads the host's answer.
        val status = JSONObject(post("api/v1/Booking/GetBookingStatus?bookingId=$bookingId", "{}", guestToken))
        assertEquals("AcceptBookingByHost", status.getString("bookingStatus"))
    }

    @Test
    fun aRequestAnsweredMeanwhileIsRefusedWithTheStandInsMessage() {
        val (_, bookingId) = guestRequest("09120000072", fromDay = 50)
        val roomName = roomName(bookingId)
        withRequestsOpen { activity, list ->
            val card = HostStart.waitFor(activity) { card(list, roomName) }
            // The guest cancels before the host answers.
            synchronized(api.store) { api.store.bookings[bookingId]!!["bookingStatus"] = "CancelBookingByGuest" }
            acceptButton(card).performClick()
            // With the list as owner, ViewModelProvider returns the HostingsViewModel already held
            // in the list's ViewModelStore, if there is one, instead of a new instance.
            val viewModel = ViewModelProvider(list)[HostingsViewModel::class.java]
            val error = HostStart.waitFor(activity) { viewModel.state.value?.error?.value }
            assertTrue(error, error.startsWith("این درخواست قبلا پاسخ داده شده است"))
            // After the refusal, no booking stays marked as being accepted.
            assertTrue(viewModel.state.value!!.performingAccepts.isEmpty())
            synchronized(api.store) { assertEquals("CancelBookingByGuest", api.store.bookings[bookingId]!!.str("bookingStatus")) }
        }
    }

    @Test
    fun aPaidInstantBookingsCardOffersNoAccept() {
        // This booking is built straight in the store, not through CreateBooking. That way it
        // starts out instant, confirmed and paid.
        val bookingId = synchronized(api.store) {
            val store = api.store
            val hostId = store.users.values.first { it.str("userName") == "09120000001" }.long("id")
            val room = activeRooms(store).first { it.long("hostId") == hostId }
            // priceBooking fills in the stay's prices for the room and the body's dates and person
            // count, and the remaining fields are added below.
            val booking = priceBooking(store, room, mapOf(
                "fromDateTime" to LocalDate.now().plusDays(70).toString(),
                "toDateTime" to LocalDate.now().plusDays(72).toString(),
                "personCount" to 1,
            ), null)
            val id = store.nextId()
            // The guest is the first stored user who is not the host, and the code follows the
            // same CV-plus-id form that the card shows.
            booking.putAll(mapOf("id" to id, "code" to "CV$id", "guestId" to store.users.values.first { it.long("id") != hostId }.long("id"),
                "isInstant" to true, "createdOn" to System.currentTimeMillis(), "bookingStatus" to "ConfirmBooking", "paymentStatus" to "Paid"))
            store.bookings[id] = booking
            id
        }
        withRequestsOpen { activity, list ->
            val card = HostStart.waitFor(activity) {
                (list.view as? ViewGroup)?.descendants?.filterIsInstance<BookingTicketCardView>()?.firstOrNull { "شماره رزرو: CV$bookingId" in texts(it) }
            }
            // A paid instant booking's card must show no accept label at all.
            assertFalse(texts(card).toString(), app.getString(R.string.accept_factor) in texts(card))
        }
    }

    @Test
    fun theRoomChipsPickerShowsOnlyThePickedRoomsRequests() {
        val (_, picked) = guestRequest("09120000076", fromDay = 90)
        val pickedRoom = synchronized(api.store) { api.store.bookings[picked]!!.long("roomId")!! }
        // Passing notRoom puts the second request in another of the host's rooms, so the filter
        // has something to exclude. If the host has no other fitting room, first throws.
        val (_, other) = guestRequest("09120000077", fromDay = 95, notRoom = pickedRoom)
        withRequestsOpen { activity, list ->
            val viewModel = ViewModelProvider(list)[HostingsViewModel::class.java]
            // Waiting until the other room's request is listed proves that it disappears later
            // because of the filter, not because it never loaded.
            HostStart.waitFor(activity) { viewModel.state.value?.result?.getItems()?.takeIf { items -> items.any { it.bookingId == other } } }
            // The filters' room chip opens the room picker, which lists the host's rooms; the host picks one.
            HostStart.waitFor(activity) { shownText(list.requireView(), app.getString(R.string.select_option)) }.performClick()
            // The list lives in HostingsFragment, which lives in the tab's NavHostFragment, so the
            // tab is two parents up.
            val tab = list.requireParentFragment().requireParentFragment() as NavHostFragment
            HostStart.waitFor(activity) { tab.navController.currentDestination?.id?.takeIf { it == R.id.s25_host_room_picker } }
            // The picker dialog is a child of the tab's NavHostFragment, so it is looked up there
            // rather than in the activity.
            val picker = HostStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<CydaNexDialog>().firstOrNull()?.takeIf { it.view != null } }
            // The dialog's window is laid out on each poll, because before that its rows are not
            // shown and shownText cannot find the room's name.
            HostStart.waitFor(activity) { layOut(picker); shownText(picker.requireView(), roomName(picked)) }.performClick()
            // The list shows only the picked room's requests, and the picker closes.
            val items = HostStart.waitFor(activity) {
                // The poll requires both the picked room in the state and a populated result, so
                // it never reads items left over from the unfiltered load.
                viewModel.state.value?.takeIf { it.selectedRoomId == pickedRoom }?.result?.takeIf { it is app.common.result.PagedState.PopulatedState }?.getItems()
            }
            assertTrue(items.any { it.bookingId == picked })
            assertTrue(items.all { it.roomId == pickedRoom })
            // One condition checks both filtering and closing: the picked room's card is present,
            // the other room's card is gone, and the destination is back on the requests list.
            HostStart.waitFor(activity) { card(list, roomName(picked))?.takeIf { card(list, roomName(other)) == null && tab.navController.currentDestination?.id == R.id.s25_hostings_fragment } }
            // Picking a room only filters the list and leaves the request's status untouched.
            synchronized(api.store) { assertEquals("NewBooking", api.store.bookings[picked]!!.str("bookingStatus")) }
        }
    }

    @Test
    fun eachTicketsPageListsTheRequestsOfItsStatus() {
        val (_, waiting) = guestRequest("09120000081", fromDay = 110)
        val (_, rejected) = guestRequest("09120000082", fromDay = 115)
        // The rejected request is set up in the store before the app starts, so the first load
        // already includes it.
        synchronized(api.store) { api.store.bookings[rejected]!!["bookingStatus"] = "RejectBookingByHost" }
        val (controller, _) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            val tickets = HostingTicketsFragment()
            // The tickets screen is added by hand over the activity's content with commitNow, so
            // its pager and pages start without any navigation.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tickets).commitNow()
            // FragmentStateAdapter tags a page "f" and its position. The All tab lists the waiting request; then the Rejected tab.
            fun page(filter: BookingStatusFilter) = HostStart.waitFor(activity) { tickets.childFragmentManager.findFragmentByTag("f${filter.ordinal}") as? HostingListFragment }
            HostStart.waitFor(activity) { bookingCard(page(BookingStatusFilter.All), waiting) }
            (tickets.requireView() as ViewGroup).descendants.filterIsInstance<ViewPager2>().first().setCurrentItem(BookingStatusFilter.Rejected.ordinal, false)
            val page = page(BookingStatusFilter.Rejected)
            HostStart.waitFor(activity) { bookingCard(page, rejected) }
            // The waiting request must not appear on the Rejected page.
            assertEquals(null, bookingCard(page, waiting))
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    @Test
    fun pullingTheListDownShowsARequestSentMeanwhile() {
        withRequestsOpen { activity, list ->
            val viewModel = ViewModelProvider(list)[HostingsViewModel::class.java]
            // The first load must finish before the new request is sent, so the request can only
            // reach the list through the refresh.
            HostStart.waitFor(activity) { viewModel.state.value?.result?.takeIf { it is app.common.result.PagedState.PopulatedState } }
            val (_, bookingId) = guestRequest("09120000078", fromDay = 100)
            // The host pulls the list down: its SwipeRefreshLayout shows the spinner and calls its listener.
            val swipe = list.requireView().let { it as? SwipeRefreshLayout ?: (it as ViewGroup).descendants.filterIsInstance<SwipeRefreshLayout>().first() }
            // Setting isRefreshing from code does not notify the listener. The next line therefore
            // reads SwipeRefreshLayout's private mListener field by reflection and calls onRefresh
            // itself.
            swipe.isRefreshing = true
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // The list holds the new request (the card itself may be below the fold, not laid out).
            HostStart.waitFor(activity) {
                // The check goes by booking id in the view model's items, since the card may not
                // be laid out.
                viewModel.state.value?.result?.takeIf { it is app.common.result.PagedState.PopulatedState }?.getItems()?.takeIf { items -> items.any { it.bookingId == bookingId } }
            }
            // The spinner must stop once the refresh has loaded.
            HostStart.waitFor<SwipeRefreshLayout>(activity) { swipe.takeIf { !it.isRefreshing } }
        }
    }

    @Test
    fun aClearedDatePickerNoLongerFollowsTheListsMonths() {
        withRequestsOpen { _, list ->
            val viewModel = ViewModelProvider(list)[HostingsViewModel::class.java]
            val store = ViewModelStore()
            // The DatePickerViewModel sits in a store of its own, built on the list's
            // HostingsViewModel. Clearing that store runs the picker's onCleared at once.
            val picker = ViewModelProvider(store, viewModelFactory { initializer { DatePickerViewModel(viewModel) } })[DatePickerViewModel::class.java]
            store.clear()
            // The calendar data is emptied only after the picker is cleared. If the picker still
            // followed the list, its months would turn Empty.
            viewModel.owner.value = viewModel.owner.value!!.copy(calendarData = Result2.Empty)
            assertTrue(picker.selectionFlow.value.months !is Result2.Empty)
        }
    }

    @Test
    fun theHostOpensARequestFromItsCardAndRejectsItWithAReason() {
        val (guestToken, bookingId) = guestRequest("09120000073", fromDay = 60)
        val roomName = roomName(bookingId)
        val reason = synchronized(api.store) { api.store.bookingRejectReasons.last() }
        withRequestsOpen { activity, list ->
            openDetail(activity, list, roomName)
            val dialog = openRejectDialog(activity)
            // The dialog lists the stand-in's reasons; the host picks one and rejects.
            clickIn(activity, dialog, reason.str("title")!!)
            // The reason must be selected before the reject action, because clickIn finds each
            // label by its shown text inside the dialog.
            clickIn(activity, dialog, app.getString(R.string.cyvetia_action_reject))
            HostStart.waitFor(activity) { synchronized(api.store) { api.store.bookings[bookingId]!!.str("bookingStatus").takeIf { it != "NewBooking" } } }
            synchronized(api.store) {
                assertEquals("RejectBookingByHost", api.store.bookings[bookingId]!!.str("bookingStatus"))
                // The store keeps the reason's reasonId, not its title, as the booking's
                // rejectReason.
                assertEquals(reason.str("reasonId"), api.store.bookings[bookingId]!!.str("rejectReason"))
            }
            // The dialog closes on the stand-in's answer.
            HostStart.waitFor<RejectionDialog>(activity) { dialog.takeIf { it.dialog?.isShowing != true } }
        }
        // The rejection is read back with the guest's token, just as the acceptance is.
        val status = JSONObject(post("api/v1/Booking/GetBookingStatus?bookingId=$bookingId", "{}", guestToken))
        assertEquals("RejectBookingByHost", status.getString("bookingStatus"))
    }

    @Test
    fun rejectingARequestTheGuestCancelledIsRefusedWithTheStandInsMessage() {
        val (_, bookingId) = guestRequest("09120000074", fromDay = 70)
        val roomName = roomName(bookingId)
        val reason = synchronized(api.store) { api.store.bookingRejectReasons.first() }
        withRequestsOpen { activity, list ->
            openDetail(activity, list, roomName)
            // The guest cancels while the host reads the request.
            synchronized(api.store) { api.store.bookings[bookingId]!!["bookingStatus"] = "CancelBookingByGuest" }
            val dialog = openRejectDialog(activity)
            clickIn(activity, dialog, reason.str("title")!!)
            clickIn(activity, dialog, app.getString(R.string.cyvetia_action_reject))
            // The refusal appears as a toast, so polling goes by Robolectric's latest toast text
            // and its fixed prefix.
            val message = HostStart.waitFor(activity) { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("این درخواست قبلا پاسخ داده شده است") } }
            // On refusal, the dialog stays open. The toast's text is the assertion's message.
            assertTrue(message, dialog.dialog?.isShowing == true)
            synchronized(api.store) { assertEquals("CancelBookingByGuest", api.store.bookings[bookingId]!!.str("bookingStatus")) }
        }
    }

    @Test
    fun theDetailsCancellationRowShowsTheCanceledNightsAndItsRulesOpenTheArticle() {
        val (_, bookingId) = guestRequest("09120000075", fromDay = 80)
        val roomName = roomName(bookingId)
        // dropLast(1) and takeLast(1) split the prices at their last element, so every price is
        // kept exactly once. For example, prices [a, b] become itemPrices [a] and canceledNights
        // [b].
        synchronized(api.store) {
            // The stay's last night was cancelled: it leaves the stay's prices for the canceled nights.
            val booking = api.store.bookings[bookingId]!!
            val prices = booking.maps("itemPrices")
            booking["itemPrices"] = prices.dropLast(1)
            booking["canceledNights"] = prices.takeLast(1)
        }
        withRequestsOpen { activity, list ->
            openDetail(activity, list, roomName)
            val tab = list.requireParentFragment().requireParentFragment() as NavHostFragment
            // The detail is the tab's primary navigation fragment once openDetail has returned.
            val detail = tab.childFragmentManager.primaryNavigationFragment as CyveTiaFragment
            // A row of the detail's list, scrolled to where it shows.
            fun tapRow(text: String) = HostStart.waitFor(activity) {
                // While the row is not shown, each RecyclerView in the detail scrolls down 400 px
                // and the poll returns null. Rows far down the list need several polls.
                shownText(activity.window.decorView, text) ?: run {
                    (detail.requireView() as ViewGroup).descendants.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollBy(0, 400) }
                    null
                }
            }.performClick()
            tapRow(app.getString(R.string.booking_cancellation_info))
            // The cancellation row opens its own destination in the tab's graph.
            HostStart.waitFor(activity) { tab.navController.currentDestination?.id?.takeIf { it == R.id.s24_bookings_canceled_info } }
            // The sheet lists the canceled night: one row, its day's name as the title.
            val sheet = HostStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<CanceledInfoDialog>().firstOrNull()?.takeIf { it.view != null } }
            val rows = HostStart.waitFor(activity) {
                // The sheet's window is laid out on each poll, and rows are matched by class
                // simple name.
                layOut(sheet)
                (sheet.requireView() as ViewGroup).descendants.filter { it.javaClass.simpleName == "TitleDescriptionRow" }.toList().takeIf { it.isNotEmpty() }
            }
            // Exactly one row, for the single canceled night set up above.
            assertEquals(1, rows.size)
            // Popping the back stack closes the sheet and returns to the booking detail.
            tab.navController.popBackStack()
            HostStart.waitFor(activity) { tab.navController.currentDestination?.id?.takeIf { it == R.id.s25_host_booking_detail } }
            // The platform's rules row, at the list's end: its button opens the rules' article.
            tapRow(app.getString(R.string.cyvetia_rules_read))
            // The rules row is at the end of the list, so tapRow scrolls until it shows.
            HostStart.waitFor(activity) { tab.navController.currentDestination?.id?.takeIf { it == R.id.s25_host_article } }
            val article = HostStart.waitFor(activity) { tab.childFragmentManager.primaryNavigationFragment as? ReadingDialog }
            // The article argument names the rules to open.
            assertEquals("room-registration-conditions", article.requireArguments().getString("article"))
        }
    }

    /** Taps the request's card in [list]: the tab's graph opens the request's detail, which shows the request from the stand-in. */
    private fun openDetail(activity: FragmentActivity, list: HostingListFragment, roomName: String) {
        // Clicking the card navigates the tab's graph to the booking detail.
        HostStart.waitFor(activity) { card(list, roomName) }.performClick()
        val tab = list.requireParentFragment().requireParentFragment() as NavHostFragment
        HostStart.waitFor(activity) { tab.navController.currentDestination?.id?.takeIf { it == R.id.s25_host_booking_detail } }
        HostStart.waitFor(activity) { tab.childFragmentManager.primaryNavigationFragment as? CyveTiaFragment }
        // The detail counts as loaded only once both the room's name and the reject label are on
        // screen.
        HostStart.waitFor(activity) { AppStart.texts(activity).takeIf { roomName in it && app.getString(R.string.reject) in it } }
    }

    /** The detail's "Reject" action: gives the reject dialog once its reasons are shown. */
    private fun openRejectDialog(activity: FragmentActivity): RejectionDialog {
        // The reject label is on screen here, because openDetail waited for it.
        shownText(activity.window.decorView, app.getString(R.string.reject))!!.performClick()
        val dialog = HostStart.waitFor(activity) {
            // Robolectric's shown dialogs are matched by identity against each RejectionDialog's
            // own dialog. all searches the activity's fragments at every depth to find it.
            ShadowDialog.getShownDialogs().firstOrNull { it.isShowing }?.let { shown ->
                activity.supportFragmentManager.fragments.asSequence().flatMap { all(it) }.filterIsInstance<RejectionDialog>().firstOrNull { it.dialog === shown }
            }
        }
        // The first radio button shows that the reasons have been loaded and bound.
        HostStart.waitFor(activity) { layOut(dialog); (dialog.requireView() as ViewGroup).descendants.filterIsInstance<RadioButton>().firstOrNull() }
        return dialog
    }

    /**
     * Each fragment comes before its children, depth-first.
     */
    private fun all(fragment: Fragment): Sequence<Fragment> =
        sequenceOf(fragment) + fragment.childFragmentManager.fragments.asSequence().flatMap { all(it) }

    /** The dialog's own window is laid out apart from the activity's. */
    private fun layOut(dialog: androidx.fragment.app.DialogFragment) {
        // The width is exactly 1080 and the height at most 1920, and the window is then laid out
        // at its measured height, so a short dialog keeps its own size.
        dialog.dialog?.window?.decorView?.let { decor ->
            decor.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST),
            )
            decor.layout(0, 0, 1080, decor.measuredHeight)
        }
    }

    /**
     * The layout is redone on each poll, because the dialog's content can change after a click.
     */
    private fun clickIn(activity: FragmentActivity, dialog: RejectionDialog, text: String) =
        HostStart.waitFor(activity) { layOut(dialog); shownText(dialog.requireView(), text) }.performClick()

    /**
     * Only descendants are searched, so root itself never matches, and hidden text views are
     * skipped.
     */
    private fun shownText(root: android.view.View, text: String): android.widget.TextView? =
        (root as? ViewGroup)?.descendants?.filterIsInstance<android.widget.TextView>()?.firstOrNull { it.isShown && it.text.toString() == text }

    /** From the start, the seeded host's dashboard and its "Review and respond": [block] gets the requests' list. */
    private fun withRequestsOpen(block: (FragmentActivity, HostingListFragment) -> Unit) {
        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            // The host's first tab must be on the dashboard before its button is clicked.
            val dashboard = HostStart.waitFor(activity) { tab(host).takeIf { it.navController.currentDestination?.id == R.id.s25_dashboard_fragment } }
            // This clicks the dashboard's review-and-respond button, found by its string resource.
            HostStart.click(activity, app.getString(R.string.confirm_and_responding))
            HostStart.waitFor(activity) { dashboard.navController.currentDestination?.id?.takeIf { it == R.id.s25_hostings_fragment } }
            val hostings = HostStart.waitFor(activity) { dashboard.childFragmentManager.primaryNavigationFragment as? HostingsFragment }
            // The list is looked up by its fragment tag in HostingsFragment's child fragment
            // manager.
            val list = HostStart.waitFor(activity) { hostings.childFragmentManager.findFragmentByTag("HostingsTag") as? HostingListFragment }
            block(activity, list)
        } finally {
            // Teardown runs even if block throws, so the next test starts a fresh activity.
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    private fun tab(host: HostFragment) = host.childFragmentManager.primaryNavigationFragment as NavHostFragment

    /**
     * Cards are matched by room name. If two cards share a room, the first in view order wins.
     */
    private fun card(list: HostingListFragment, roomName: String): BookingTicketCardView? =
        (list.view as? ViewGroup)?.descendants?.filterIsInstance<BookingTicketCardView>()?.firstOrNull { roomName in texts(it) }

    private fun bookingCard(list: HostingListFragment, bookingId: Long): BookingTicketCardView? =
        (list.view as? ViewGroup)?.descendants?.filterIsInstance<BookingTicketCardView>()?.firstOrNull { "شماره رزرو: CV$bookingId" in texts(it) }

    /**
     * People text and price text are returned as a pair, so both are compared in one assertion.
     */
    private fun guestsAndPrice(card: BookingTicketCardView) = card.binding.peopleText.text.toString() to card.binding.priceText.text.toString()

    /**
     * Only shown text views count, so labels hidden on the card are left out.
     */
    private fun texts(view: ViewGroup): List<String> =
        view.descendants.filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /**
     * first throws if the card shows no accept label.
     */
    private fun acceptButton(card: BookingTicketCardView): android.widget.TextView =
        card.descendants.filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.toString() == app.getString(R.string.accept_factor) }

    /**
     * The booking's roomId leads to the stored room's name, and both lookups use !!.
     */
    private fun roomName(bookingId: Long): String =
        synchronized(api.store) { api.store.rooms[api.store.bookings[bookingId]!!.long("roomId")]!!.str("roomName")!! }

    /** A new guest's booking request for one of the seeded host's rooms that waits for the host, sent through the stand-in's API; gives the guest's token and the booking's id. */
    private fun guestRequest(phone: String, fromDay: Long, notRoom: Long? = null): Pair<String, Long> {
        // The stay runs from fromDay to fromDay plus 2, which is two nights for one person.
        val body = mapOf(
            "fromDateTime" to LocalDate.now().plusDays(fromDay).toString(),
            "toDateTime" to LocalDate.now().plusDays(fromDay + 2).toString(),
            "personCount" to 1,
        )
        val (token, roomId) = synchronized(api.store) {
            val store = api.store
            val hostId = store.users.values.first { it.str("userName") == "09120000001" }.long("id")
            val guestId = store.nextId()
            // The new guest is a LinkedHashMap copy of the first stored user, with its id,
            // userName and phoneNumber replaced, so the source user is left unchanged.
            store.users[guestId] = LinkedHashMap(store.users.values.first()).apply {
                put("id", guestId); put("userName", phone); put("phoneNumber", phone)
            }
            // The room must belong to the host, be active, not be notRoom, hold at least one
            // person and be priced as not instant, so the request waits for the host's answer.
            val room = activeRooms(store).first { it.long("hostId") == hostId && it.long("id") != notRoom && (it.int("personCapacity") ?: 0) >= 1 && priceBooking(store, it, body, null)["isInstant"] == false }
            // newToken issues the bearer token that the CreateBooking call below sends.
            store.newToken(guestId) to room.long("id")!!
        }
        val json = JSONObject(body).put("roomId", roomId).toString()
        // The v2 CreateBooking response gives the new booking's id as bookingId.
        val created = JSONObject(post("api/v2/Bookings/CreateBooking", json, token))
        return token to created.getLong("bookingId")
    }

    private fun post(path: String, json: String, bearer: String): String {
        val request = Request.Builder().url(api.baseUrl + path).post(json.toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer $bearer").build()
        // use closes the response. The body is read before the check, so a failed call's body
        // becomes the assertion's message.
        return OkHttpClient().newCall(request).execute().use { response ->
            val text = response.body!!.string()
            assertTrue(text, response.isSuccessful)
            text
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
