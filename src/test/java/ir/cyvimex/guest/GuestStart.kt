package ir.cyvimex.guest

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.bookingui.BookingTicketCardView
import app.core.appComponent
import app.model.UserType
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiStandIn
import stubs.server.J
import stubs.server.activeRooms
import stubs.server.priceBooking
import java.time.Duration
import java.time.LocalDate

/** A signed-in guest's start on the guest tab host, as the tests of the host and its tabs begin. */
internal object GuestStart {
    /** Signs [userId] in as a guest, as a sign-in leaves it (session.UserLogin): the token stored, the user marked signed in. */
    fun signIn(api: ApiStandIn, userId: Long = synchronized(api.store) { api.store.users.keys.first() }) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.getSharedPreferences("PREFERENCES", 0).edit().putString("ACCESS_TOKEN", synchronized(api.store) { api.store.newToken(userId) })
            .putString("TOKEN_TYPE", "Bearer").putLong("USER_ID", userId).commit()
        val users = appComponent(app).getNavigator()
        users.setRole(UserType.Guest)
        users.loggedIn.value = true
    }

    /** A new user with [phone] (a copy of the stand-in's first user's fields); gives their id. */
    fun newGuest(api: ApiStandIn, phone: String): Long = synchronized(api.store) {
        val id = api.store.nextId()
        api.store.users[id] = LinkedHashMap(api.store.users.values.first()).apply {
            put("id", id); put("userName", phone); put("phoneNumber", phone)
        }
        id
    }

    /** A new guest with [phone] and a booking request of theirs for the stand-in's first live room; gives the room. */
    fun guestWithABooking(api: ApiStandIn, phone: String): Pair<Long, J> {
        val store = api.store
        return synchronized(store) {
            val guestId = store.nextId()
            store.users[guestId] = LinkedHashMap(store.users.values.first()).apply {
                put("id", guestId); put("userName", phone); put("phoneNumber", phone)
            }
            val room = activeRooms(store).first()
            val booking = priceBooking(store, room, mapOf(
                "fromDateTime" to LocalDate.now().plusDays(10).toString(),
                "toDateTime" to LocalDate.now().plusDays(12).toString(),
                "personCount" to 1,
            ), null)
            val bookingId = store.nextId()
            booking.putAll(mapOf("id" to bookingId, "code" to "CV$bookingId", "guestId" to guestId,
                "createdOn" to System.currentTimeMillis(), "bookingStatus" to "NewBooking", "paymentStatus" to "Unpaid"))
            store.bookings[bookingId] = booking
            guestId to room
        }
    }

    /** Starts the app (by [intent]); [block] gets the activity and the guest host that the splash opened. Ends the activity after. */
    fun start(intent: android.content.Intent = AppStart.launcherIntent(), block: (FragmentActivity, GuestFragment) -> Any?) {
        val controller = AppStart.launch(intent)
        this.controller = controller
        try {
            val activity = controller.get() as FragmentActivity
            // The splash's notification question: "Not now".
            AppStart.answerNotificationQuestion()
            AppStart.idle()
            val guest = activity.supportFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.fragments.filterIsInstance<GuestFragment>().single()
            block(activity, guest)
        } finally {
            controller.pause().stop().destroy()
            AppStart.idle()
        }
    }

    /** The running start's activity controller: a test pauses and resumes it as leaving the app and coming back does. */
    lateinit var controller: org.robolectric.android.controller.ActivityController<Activity>
        private set

    fun bottomBar(guest: GuestFragment): BottomNavigationView = guest.requireView().findViewById(R.id.bottomNavigation)!!

    /** Selects the tab of [menuId]; gives the tab's host. */
    fun openTab(guest: GuestFragment, menuId: Int): NavHostFragment {
        bottomBar(guest).selectedItemId = menuId
        AppStart.idle()
        return guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
    }

    /** What [find] finds once the screen has its data (the API answers on another thread), laying the window out meanwhile. */
    fun <T : Any> waitFor(activity: Activity, find: () -> T?): T {
        repeat(300) {
            find()?.let { return it }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            layOut(activity)
        }
        return find() ?: throw AssertionError(AppStart.texts(activity).toString())
    }

    /** A layout pass over the window, then over its Compose roots (Robolectric draws no frames). */
    fun layOut(activity: Activity) {
        val decor = activity.window.decorView
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        decor.layout(0, 0, 1080, 1920)
        AppStart.idle()
        AppStart.measure(decor)
    }

    /** The Bookings tab's shown list page (a page of the tab's filter tabs, MyBookingsFragment), once the pager made it. */
    fun bookingList(activity: Activity, tabHost: NavHostFragment): app.booking.list.BookingListFragment = waitFor(activity) {
        tabHost.childFragmentManager.fragments.filterIsInstance<ir.cyvimex.bookinglist.MyBookingsFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<app.booking.list.BookingListFragment>().firstOrNull { it.isResumed }
    }

    /** The first booking card in [view]'s tree (the Bookings tab's list). */
    fun findCard(view: View): BookingTicketCardView? = when (view) {
        is BookingTicketCardView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCard(view.getChildAt(it)) }
        else -> null
    }
}
