package ir.cyvimex.booking_preview

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import android.view.ViewGroup
import androidx.core.view.descendants
import app.bookingui.BookingTicketCardView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking3.BookingPreviewArg
import app.di.FormatUtils
import app.calendar.CellPosition
import app.model.PaymentMethod
import app.mergedSemanticsNodes
import app.windowRoots
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.booking.BookingFlowFragment
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.room_detail_v2.RoomCalendarSteps
import org.robolectric.shadows.ShadowChoreographer
import navigation2.SourceScreen
import navigation2.replaceUrlArg
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import prirodor.BookingPreviewAction
import prirodor.BookingPreviewViewModel
import stubs.server.ApiStandIn
import stubs.server.map
import stubs.server.activeRooms
import stubs.server.int
import stubs.server.long
import stubs.server.priceBooking
import stubs.server.str
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * The booking after the room's Book: the preview (cyvimex://booking_preview, the link that the
 * room detail's Book builds) shows the room, the dates, the guests and the stand-in's price; its
 * send creates the booking at the stand-in and opens the booking; after the host's accept the
 * guest pays through the gateway and the Bookings tab shows the booking paid.
 */
@RunWith(AndroidJUnit4::class)
class BookingPreviewTest {

    @Test
    fun aGuestSendsTheBookingPaysItAfterTheHostsAcceptAndSeesItPaid() {
        val guestId = newGuest("09120000091")
        // A room whose nights are not all instant, so that the booking waits for the host's answer.
        val room = synchronized(api.store) {
            activeRooms(api.store).first { (it.int("personCapacity") ?: 0) >= 2 && priceBooking(api.store, it, body(2, 10, 12), null)["isInstant"] == false }
        }
        val roomId = room.long("id")!!
        GuestStart.signIn(api, guestId)
        GuestStart.start { activity, guest ->
            val home = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            openPreview(home, arg(roomId, persons = 2, fromDay = 10, toDay = 12))

            // The price breakdown: a row for each nightly price of the stand-in's answer (count and price).
            val nights = synchronized(api.store) { (priceBooking(api.store, room, body(2, 10, 12), null)["itemPrices"] as List<*>).map { (it as Map<*, *>)["price"] as Double } }
            val rows = nights.groupBy { it }.map { (price, each) -> activity.getString(R.string.night_price_key, FormatUtils.formatLocalized(each.size), FormatUtils.localizeDigits(FormatUtils.formatGrouped(price))) }
            GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { it.containsAll(rows) } }
            val texts = AppStart.texts(activity)
            assertTrue(texts.toString(), texts.any { it.startsWith("Check-in: ") } && texts.any { it.startsWith("Check-out: ") })
            assertTrue(texts.toString(), activity.getString(R.string.person_count_dropdown_display_field_adults, FormatUtils.formatLocalized(2)) in texts)

            click(activity, "Send booking request")
            val booking = GuestStart.waitFor(activity) { synchronized(api.store) { api.store.bookings.values.firstOrNull { it.long("guestId") == guestId } } }
            synchronized(api.store) {
                assertEquals(roomId, booking.long("roomId"))
                assertEquals(2, booking.int("personCount"))
                assertEquals(LocalDate.now().plusDays(10).toString(), booking.str("fromDate"))
                assertEquals("NewBooking", booking.str("bookingStatus"))
            }
            // Sending opens the booking's screen in place of the preview.
            GuestStart.waitFor(activity) { home.childFragmentManager.primaryNavigationFragment as? BookingFlowFragment }
            assertTrue(home.navController.currentBackStack.value.none { it.destination.id == R.id.s25_booking_preview_fragment })
        }

        // The host accepts, as the host's app sends it.
        val booking = synchronized(api.store) { api.store.bookings.values.first { it.long("guestId") == guestId } }
        val hostToken = synchronized(api.store) { api.store.newToken(room.long("hostId")!!) }
        post("api/v1/HostBookingRequests/accept", """{"bookingId":${booking.long("id")}}""", hostToken)

        // The guest opens the app again (the list loads its trips when the tab host starts): the
        // Bookings tab shows the booking; its card opens the booking's screen, where the guest pays.
        GuestStart.start { activity, guest ->
            val bookings = GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
            GuestStart.waitFor(activity) { room.str("roomName")!!.takeIf { it in AppStart.texts(activity) } }
            (bookings.requireView() as ViewGroup).descendants.filterIsInstance<BookingTicketCardView>().first().performClick()
            AppStart.idle()
            val flow = GuestStart.waitFor(activity) { bookings.childFragmentManager.primaryNavigationFragment as? BookingFlowFragment }
            // Through the stand-in's gateway, as the booking screen's gateway button starts it.
            val gateway = GuestStart.waitFor(activity) { flow.viewModel.uiState.value.paymentMethods.filterIsInstance<PaymentMethod.PaymentGateway>().firstOrNull() }
            flow.viewModel.startPayment(gateway)
            val code = GuestStart.waitFor(activity) { synchronized(api.store) { booking.map("pendingPayment")?.str("code") } }
            get("standin/gateway/$code")
            synchronized(api.store) { assertEquals("Paid", booking.str("paymentStatus")) }
        }

        // The Bookings tab shows the booking paid: its card's action is the paid stay's (call support).
        GuestStart.start { activity, guest ->
            GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
            GuestStart.waitFor(activity) { room.str("roomName")!!.takeIf { it in AppStart.texts(activity) } }
            val callSupport = activity.getString(R.string.call_support)
            GuestStart.waitFor(activity) { callSupport.takeIf { it in AppStart.texts(activity) } }
        }
    }

    @Test
    fun withoutCompleteDatesTheBookingIsNotSent() {
        val guestId = newGuest("09120000093")
        val room = synchronized(api.store) { activeRooms(api.store).first() }
        GuestStart.signIn(api, guestId)
        GuestStart.start { activity, guest ->
            val home = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            openPreview(home, arg(room.long("id")!!, persons = 1, fromDay = 10, toDay = 12))
            val viewModel = GuestStart.waitFor(activity) { previewViewModel(home)?.takeIf { it.bookingPreviewState.value.dateSelection.hasSelection() } }
            viewModel.onEvent(BookingPreviewAction.ClearDates)
            AppStart.idle()
            click(activity, "Send booking request")
            // The check-in field shows its label in place of a date.
            GuestStart.waitFor(activity) { activity.getString(R.string.check_in).takeIf { it in AppStart.texts(activity) } }
            AppStart.idle()
            synchronized(api.store) { assertTrue(api.store.bookings.values.none { it.long("guestId") == guestId }) }
        }
    }

    @Test
    fun theDatesRowOpensTheCalendarWhereADayTapStartsANewStay() {
        GuestStart.signIn(api, newGuest("09120000095"))
        val room = synchronized(api.store) { activeRooms(api.store).first() }
        GuestStart.start { activity, guest ->
            val home = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            openPreview(home, arg(room.long("id")!!, persons = 1, fromDay = 10, toDay = 12))
            val viewModel = GuestStart.waitFor(activity) { previewViewModel(home)?.takeIf { it.bookingPreviewState.value.calendarData.asOk()?.data != null } }
            click(activity) { it.startsWith("Check-in: ") }
            // The sheet's calendar opens on the current month: a free day there drops the link's stay
            // and starts a new one.
            val months = viewModel.bookingPreviewState.value.calendarData.asOk()!!.data!!
            val day = CellPosition(CellPosition.pack(0, months[0].days.indexOfFirst { !it.data.isBlocked }))
            RoomCalendarSteps.tapDay(activity, months, day)
            GuestStart.waitFor(activity) { viewModel.bookingPreviewState.value.dateSelection.takeIf { it.rangeStart() == day && !it.hasSelection() } }
        }
    }

    @Test
    fun aRoomBookedOnTheDatesIsRefusedWithTheStandInsMessage() {
        val guestId = newGuest("09120000094")
        val room = synchronized(api.store) { activeRooms(api.store).first() }
        // Another guest's paid stay holds the nights already.
        synchronized(api.store) {
            val held = priceBooking(api.store, room, body(1, 30, 32), null)
            val id = api.store.nextId()
            held.putAll(mapOf("id" to id, "code" to "CV$id", "guestId" to -5L, "createdOn" to System.currentTimeMillis(),
                "bookingStatus" to "ConfirmBooking", "paymentStatus" to "Paid"))
            api.store.bookings[id] = held
        }
        GuestStart.signIn(api, guestId)
        GuestStart.start { activity, guest ->
            val home = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            openPreview(home, arg(room.long("id")!!, persons = 1, fromDay = 30, toDay = 32))
            GuestStart.waitFor(activity) { previewViewModel(home)?.takeIf { it.bookingPreviewState.value.roomDetails != null } }
            click(activity, "Send booking request")
            GuestStart.waitFor(activity) { AppStart.texts(activity).firstOrNull { it.startsWith("اقامتگاه در این تاریخ‌ها خالی نیست") } }
            synchronized(api.store) { assertTrue(api.store.bookings.values.none { it.long("guestId") == guestId }) }
        }
    }

    @Test
    fun moreGuestsThanTheRoomTakesAreRefused() {
        GuestStart.signIn(api, newGuest("09120000096"))
        // The room takes two guests and one extra guest; the link asks for four.
        val room = synchronized(api.store) { api.store.room(602L) }
        GuestStart.start { activity, guest ->
            val home = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            // The price's spinner is an endless animation: frames run only as the waits advance the clock.
            ShadowChoreographer.setPaused(true)
            openPreview(home, arg(room.long("id")!!, persons = 4, fromDay = 10, toDay = 12))
            val viewModel = GuestStart.waitFor(activity) { previewViewModel(home)?.takeIf { it.bookingPreviewState.value.roomDetails != null } }
            // The count is refused: none, and the guests' menu offers no more than the room takes
            // (one, two, and two with one extra guest).
            assertEquals(0 to 0, viewModel.bookingPreviewState.value.let { it.selectedPersonCount to it.selectedExtraPersonCount })
            click(activity) { it == activity.getString(R.string.person_count_dropdown_empty_field) }
            val one = FormatUtils.formatLocalized(1)
            val two = FormatUtils.formatLocalized(2)
            val offered = listOf(activity.getString(R.string.book_eachPerson, one), activity.getString(R.string.book_eachPerson, two),
                activity.getString(R.string.book_personOrFree, FormatUtils.formatLocalized(3), two, one))
            // The menu is the newest window: its rows are the counts offered.
            val items = GuestStart.waitFor(activity) {
                mergedSemanticsNodes(windowRoots().last()).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text) != null }
                    .takeIf { nodes -> nodes.any { n -> n.config[SemanticsProperties.Text].any { it.text == offered[0] } } }
            }
            assertEquals(offered, items.map { n -> n.config[SemanticsProperties.Text].joinToString("") { it.text } })
            items.first { n -> n.config[SemanticsProperties.Text].any { it.text == offered[2] } }.config[SemanticsActions.OnClick].action!!.invoke()
            AppStart.idle()
            GuestStart.waitFor(activity) { viewModel.bookingPreviewState.value.takeIf { it.selectedPersonCount == 2 && it.selectedExtraPersonCount == 1 } }
        }
    }

    private fun day(days: Long): Date = Date.from(LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant())

    private fun body(persons: Int, fromDay: Long, toDay: Long): Map<String, Any?> = mapOf(
        "fromDateTime" to LocalDate.now().plusDays(fromDay).toString(),
        "toDateTime" to LocalDate.now().plusDays(toDay).toString(),
        "personCount" to persons,
    )

    /** The argument as the room detail's Book builds it. */
    private fun arg(roomId: Long, persons: Int, fromDay: Long, toDay: Long) = BookingPreviewArg(
        roomId = roomId,
        selectedPersonCount = persons,
        selectedCheckIn = day(fromDay),
        selectedCheckOut = day(toDay),
        roomCoreDetailInJsonFormat = null,
        sourceScreen = SourceScreen.room_detail,
        roomAnalyticsData = null,
    )

    /** Opens the preview's link (uri_booking_preview with the parcelled argument) in the home tab, as the room detail's Book does. */
    private fun openPreview(home: NavHostFragment, arg: BookingPreviewArg) {
        val parcel = Parcel.obtain()
        arg.writeToParcel(parcel, 0)
        val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
        parcel.recycle()
        val link = ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.uri_booking_preview)
        home.navController.navigate(Uri.parse(replaceUrlArg(link, "extraData", extraData)))
        AppStart.idle()
        assertEquals(R.id.s25_booking_preview_fragment, home.navController.currentDestination?.id)
    }

    private fun previewViewModel(home: NavHostFragment): BookingPreviewViewModel? =
        (home.childFragmentManager.primaryNavigationFragment as? PriroDorFragment)?.viewModel

    private fun click(activity: FragmentActivity, text: String) = click(activity) { it == text }

    private fun click(activity: FragmentActivity, text: (String) -> Boolean) {
        GuestStart.waitFor(activity) {
            mergedSemanticsNodes(activity.window.decorView).firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { text(it.text) } == true && n.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.idle()
    }

    private fun newGuest(phone: String): Long = GuestStart.newGuest(api, phone)

    private fun post(path: String, json: String, bearer: String) {
        val request = Request.Builder().url(api.baseUrl + path).post(json.toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer $bearer").build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
    }

    private fun get(path: String) {
        OkHttpClient().newCall(Request.Builder().url(api.baseUrl + path).build()).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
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
