package ir.cyvimex.room_detail_v2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.booking3.BookingPreviewArg
import app.core.appComponent
import app.calendar.CellPosition
import app.deeplink.RoomDetailDirection.RoomDetailArg
import app.model.DayPriceEntity
import app.model.MonthEntity
import ir.cyvimex.guest.GuestStart
import stubs.server.activeRooms
import stubs.server.attributeGroups
import stubs.server.long
import stubs.server.str
import java.time.LocalDate
import ir.cyvimex.app.MainActivity
import ir.cyvimex.app.R
import app.mergedSemanticsNodes
import ir.cyvimex.app.start.AppStart
import navigation2.replaceUrlArg
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandIn
import java.time.Duration

/**
 * The search screen's room link (room_detail_route, a RoomDetailArg in extraData) opens the room
 * detail screen on the stand-in's room; a click on one of its images opens the images preview, and
 * one of the preview's the gallery (the app/roomdetail routes).
 */
@RunWith(AndroidJUnit4::class)
class RoomDetailV2FragmentTest {
    @Test
    fun theRoomLinkShowsTheRoomItsImagesPreviewAndGallery() {
        val controller = openRoomLink(600L)
        try {
            val activity = controller.get()
            await(activity) { "ویلای ساحلی رامسر" in AppStart.texts(activity) }

            clickFirstImage(activity)
            AppStart.idle()
            await(activity) { "Images" in AppStart.texts(activity) }

            // A click on one of the preview's images opens the gallery (its Close button); Close comes back.
            assertTrue(galleryClose(activity) == null)
            clickFirstImage(activity)
            await(activity) { galleryClose(activity) != null }
            galleryClose(activity)!!.invoke()
            await(activity) { galleryClose(activity) == null && "Images" in AppStart.texts(activity) }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aGuestOpensARoomFromTheHomePicksDatesAndBooks() {
        GuestStart.signIn(api)
        // The home's rooms section shows the newest live room first.
        val room = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
        val name = room.str("roomName")!!
        GuestStart.start { activity, guest ->
            val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            val fragment = RoomCalendarSteps.openRoomFromHome(activity, tab, name)
            val viewModel = fragment.viewModel
            // The page's sections, the room's calendar and its similar rooms come from the stand-in.
            val months = GuestStart.waitFor(activity) { viewModel.stateFlow.value.calendarData.asOk()?.data }
            val sections = viewModel.stateFlow.value.roomDetail.asOk()!!.data.pdpSections!!.map { it.sectionType }
            assertTrue(sections.toString(), "AboutRoom" in sections && "Images" in sections)
            GuestStart.waitFor(activity) { viewModel.stateFlow.value.similarRooms.asOk() }

            // Book without dates scrolls the page to its calendar, where the guest taps the day ten
            // days ahead and the one two nights later.
            RoomCalendarSteps.tapBook(activity)
            RoomCalendarSteps.tapDay(activity, months, RoomCalendarSteps.cell(months, LocalDate.now().plusDays(10)))
            RoomCalendarSteps.tapDay(activity, months, RoomCalendarSteps.cell(months, LocalDate.now().plusDays(12)))
            GuestStart.waitFor(activity) { viewModel.stateFlow.value.dateSelection.takeIf { it.hasSelection() } }

            // With both dates picked, Book opens the booking preview with the room and the dates.
            RoomCalendarSteps.tapBook(activity)
            GuestStart.waitFor(activity) { tab.navController.currentDestination?.takeIf { it.id == R.id.s25_booking_preview_fragment } }
            val parcel = Parcel.obtain()
            val bytes = Base64.decode(tab.navController.currentBackStackEntry!!.arguments!!.getString("extraData"), Base64.URL_SAFE)
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            val arg = BookingPreviewArg.createFromParcel(parcel)
            parcel.recycle()
            assertEquals(room.long("id"), arg.roomId)
            assertEquals(java.sql.Date.valueOf(LocalDate.now().plusDays(10)).toString(), java.sql.Date(arg.selectedCheckIn!!.time).toString())
            assertEquals(java.sql.Date.valueOf(LocalDate.now().plusDays(12)).toString(), java.sql.Date(arg.selectedCheckOut!!.time).toString())
        }
    }

    @Test
    fun aGuestOpensARoomFromTheHomeAndReadsItsDescriptionNumbersAndAmenities() {
        GuestStart.signIn(api)
        val room = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
        val amenity = synchronized(api.store) { attributeGroups(api.store, room).first().second.first().str("name")!! }
        GuestStart.start { activity, guest ->
            val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            val fragment = RoomCalendarSteps.openRoomFromHome(activity, tab, room.str("roomName")!!)
            // The page's description section shows the stand-in's description of the room.
            RoomCalendarSteps.scrollToSection(activity, fragment, "RoomDescription")
            GuestStart.waitFor(activity) { room.str("description")!!.takeIf { it in AppStart.texts(activity) } }
            // The about-room section's capacity row holds the room's number of guests.
            RoomCalendarSteps.scrollToSection(activity, fragment, "AboutRoom")
            GuestStart.waitFor(activity) {
                AppStart.texts(activity).firstOrNull { it.startsWith("ظرفیت") && room.str("personCapacity")!! in it }
            }
            // The amenities show by name, a ticked one with no value under it.
            RoomCalendarSteps.scrollToSection(activity, fragment, "RoomAreas")
            GuestStart.waitFor(activity) { amenity.takeIf { it in AppStart.texts(activity) } }
            assertTrue(AppStart.texts(activity).toString(), "true" !in AppStart.texts(activity))
        }
    }

    @Test
    fun aTapOnTheHostsOtherRoomOpensThatRoom() {
        val other = synchronized(api.store) {
            val room = api.store.room(600L)
            activeRooms(api.store).first { it.long("hostId") == room.long("hostId") && it.long("id") != 600L }
        }
        val controller = openRoomLink(600L)
        try {
            val activity = controller.get() as FragmentActivity
            val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            val fragment = GuestStart.waitFor(activity) { host.childFragmentManager.fragments.filterIsInstance<RoomDetailV2Fragment>().firstOrNull() }
            // The host's other rooms section: a tap on a room's card opens that room's page.
            RoomCalendarSteps.scrollToSection(activity, fragment, "HostOtherRooms")
            val name = other.str("roomName")!!
            RoomCalendarSteps.tap(GuestStart.waitFor(activity) {
                mergedSemanticsNodes(activity.window.decorView).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true
                }
            })
            GuestStart.waitFor(activity) {
                host.childFragmentManager.fragments.filterIsInstance<RoomDetailV2Fragment>()
                    .firstOrNull { it.viewModel.stateFlow.value.roomDetail.asOk()?.data?.roomInfo?.roomId == other.long("id") }
            }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aRangeOverABlockedNightIsRefused() {
        val room = synchronized(api.store) { api.store.room(600L).also { api.store.day(it, LocalDate.now().plusDays(21))["blockedType"] = "BlockedByHost" } }
        val controller = openRoomLink(room.long("id")!!)
        try {
            val activity = controller.get() as FragmentActivity
            val fragment = GuestStart.waitFor(activity) {
                (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments
                    .filterIsInstance<RoomDetailV2Fragment>().firstOrNull()
            }
            val viewModel = fragment.viewModel
            val months = GuestStart.waitFor(activity) { viewModel.stateFlow.value.calendarData.asOk()?.data }
            val arrival = RoomCalendarSteps.cell(months, LocalDate.now().plusDays(20))
            RoomCalendarSteps.tapBook(activity)
            RoomCalendarSteps.tapDay(activity, months, arrival)
            GuestStart.waitFor(activity) { viewModel.stateFlow.value.dateSelection.rangeStart()?.takeIf { it == arrival } }
            // Three nights would run over the blocked night: the calendar takes no tap on that day.
            val departure = RoomCalendarSteps.dayNode(activity, months, RoomCalendarSteps.cell(months, LocalDate.now().plusDays(23)))
            assertTrue(departure.config.getOrNull(SemanticsProperties.Disabled) != null)
            RoomCalendarSteps.tap(departure)
            // The arrival stays picked alone; no range over the blocked night.
            assertEquals(arrival, viewModel.stateFlow.value.dateSelection.rangeStart())
            assertEquals(null, viewModel.stateFlow.value.dateSelection.rangeEnd())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aSignedOutFavouriteTapOpensTheSignUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.getSharedPreferences("PREFERENCES", 0).edit().remove("ACCESS_TOKEN").commit()
        appComponent(app).getNavigator().loggedIn.value = false
        val controller = openRoomLink(600L)
        try {
            val activity = controller.get() as FragmentActivity
            await(activity) { "ویلای ساحلی رامسر" in AppStart.texts(activity) }
            // The top bar's buttons, in their order: back, support, share, favourite (the bar is the
            // row that holds the room's id in its title; the page's sheets hold buttons of their own).
            val bar = mergedSemanticsNodes(activity.window.decorView).first { node ->
                node.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { "600" in it.text } == true } &&
                    node.children.count { c -> c.config.getOrNull(SemanticsProperties.Role) == Role.Button } >= 4
            }
            bar.children.filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }[3]
                .config[SemanticsActions.OnClick].action!!.invoke()
            val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            GuestStart.waitFor(activity) { host.navController.currentDestination?.takeIf { it.id == R.id.authV2Fragment } }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun anUnknownRoomShowsTheErrorWithARetry() {
        val controller = openRoomLink(999_999L)
        try {
            val activity = controller.get()
            await(activity) { "Try again" in AppStart.texts(activity) }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The room's images are the clickable nodes without a role or a text (the top bar's are buttons, the tabs' texts). */
    private fun clickFirstImage(activity: Activity) =
        mergedSemanticsNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .first { it.config.getOrNull(SemanticsProperties.Role) == null && it.config.getOrNull(SemanticsProperties.Text) == null }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun galleryClose(activity: Activity) = mergedSemanticsNodes(activity.window.decorView).firstOrNull {
        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true && it.config.getOrNull(SemanticsActions.OnClick) != null
    }?.let { n -> { n.config[SemanticsActions.OnClick].action!!.invoke() } }

    private fun openRoomLink(roomId: Long): ActivityController<Activity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val parcel = Parcel.obtain()
        RoomDetailArg(roomId = roomId).writeToParcel(parcel, 0)
        val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
        parcel.recycle()
        val link = Uri.parse(replaceUrlArg(app.getString(R.string.room_detail_route), "extraData", extraData))
        return AppStart.launch(Intent(Intent.ACTION_VIEW, link).setClass(app, MainActivity::class.java))
    }

    private fun await(activity: Activity, done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            // Advances the main looper's clock too, so that Compose's frames and the navigation's
            // transition run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            GuestStart.layOut(activity)
            Thread.sleep(20)
        }
        assertTrue(AppStart.texts(activity).toString(), done())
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
