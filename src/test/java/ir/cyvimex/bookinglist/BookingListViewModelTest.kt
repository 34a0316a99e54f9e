package ir.cyvimex.bookinglist

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.PagedState
import app.di3.AppComponentProvider
import ir.cyvimex.app.start.AppStart
import model.NotLoggedInError
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.priceBooking
import java.time.LocalDate

/** The booking list's paging and its signed-out state, against the API stand-in. */
@RunWith(AndroidJUnit4::class)
class BookingListViewModelTest {

    /**
     * Expects the test Application to implement AppComponentProvider; the view model gets its
     * tracker, navigator and logger from that component.
     */
    private fun viewModel(): BookingListViewModel {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val component = (app as AppComponentProvider).getAppComponent()
        return BookingListViewModel(component.getEventTracker(), component.getNavigator(), component.getLogger())
    }

    private fun signIn(userId: Long) {
        // commit() writes synchronously, so the token is stored before the view model is built on
        // the following lines.
        ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", synchronized(api.store) { api.store.newToken(userId) }).putString("TOKEN_TYPE", "Bearer").commit()
    }

    /** Runs the main looper until the list is no longer loading (the requests run on OkHttp's threads). */
    private fun awaitLoaded(vm: BookingListViewModel) {
        // At most 200 rounds with a 25 ms sleep each, about five seconds of sleep. If the state
        // never changes it returns without failing, and the assertions that follow report the
        // failure.
        repeat(200) {
            AppStart.idle()
            val result = vm.state.value.result
            // Returns on the first state that is neither LoadedState nor InitialState.
            if (result !is PagedState.LoadedState && result !is PagedState.InitialState) return
            Thread.sleep(25)
        }
    }

    @Test
    fun secondPageFollowsTheFirstWithoutRepeats() {
        val store = api.store
        val guestId = synchronized(store) {
            val host = store.users.values.first()
            val guestId = store.nextId()
            store.users[guestId] = LinkedHashMap(host).apply { put("id", guestId); put("userName", "09120000078") }
            val room = stubs.server.activeRooms(store).first()
            // twelve one-night bookings on free nights: one page of ten and a second of two
            (0 until 12).forEach { i ->
                val booking = priceBooking(store, room, mapOf(
                    "fromDateTime" to LocalDate.now().plusDays(40L + 2 * i).toString(),
                    "toDateTime" to LocalDate.now().plusDays(41L + 2 * i).toString(),
                    "personCount" to 1,
                ), null)
                val id = store.nextId()
                // Each booking's createdOn is its id, so later bookings carry larger values.
                booking.putAll(mapOf("id" to id, "code" to "CV$id", "guestId" to guestId, "createdOn" to id,
                    "bookingStatus" to "NewBooking", "paymentStatus" to "Unpaid"))
                store.bookings[id] = booking
            }
            guestId
        }
        signIn(guestId)
        val vm = viewModel() // it loads the first page as it starts
        awaitLoaded(vm)
        assertEquals(10, vm.state.value.result.getItems().size)
        assertTrue(vm.state.value.result.hasMore)

        // Asks for the page after those already loaded; twelve ids, all distinct, show the second
        // page was appended without repeating the first.
        vm.reloadBookings(vm.state.value.result.pageCount, vm.bookingFilter)
        awaitLoaded(vm)
        val ids = vm.state.value.result.getItems().map { it.id }
        assertEquals(12, ids.size)
        assertEquals(12, ids.toSet().size)
        AppStart.idle()
    }

    @Test
    fun signedOutGuestGetsTheSignInErrorAndNoRequest() {
        ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("PREFERENCES", 0)
            .edit().clear().commit()
        val vm = viewModel()
        vm.reloadBookings(0, vm.bookingFilter)
        AppStart.idle()
        // With the preferences cleared there is no token: the error is NotLoggedInError and the
        // result stays at its initial, empty state.
        assertTrue(vm.state.value.error?.value is NotLoggedInError)
        assertTrue(vm.state.value.result is PagedState.InitialState)
        assertFalse(vm.state.value.result.hasItems())
        AppStart.idle()
    }

    companion object {
        /**
         * Started once for the class and stopped after its last test, so both tests share one
         * store.
         */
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
