package ir.cyvimex.comment

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.Result2
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.mergedSemanticsNodes
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.room_detail_v2.RoomCalendarSteps
import ir.cyvimex.room_detail_v2.RoomDetailV2Fragment
import stubs.server.activeRooms
import stubs.server.long
import stubs.server.str
import app.config2.ChoiceOption
import app.deeplink.CommentDirection
import app.deeplink.CommentDirection.CommentTarget
import app.di2.RateAndCommentViewModel
import app.di2.RatingsUiState
import app.model.CommentPermissionStatusHolder.CommentPermissionStatus
import comment.viewmodel.CommentResult
import ir.cyvimex.app.MainActivity
import ir.cyvimex.app.start.AppStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandIn

/**
 * A guest opens a room from the home and its comments section's "see all" opens CommentFragment's
 * list of the room's comments (cyvimex://comment?roomId=..), drawn once the window is laid out.
 * The booking flow's comment link (cyvimex://comment?roomId=..&bookingId=..) opens CommentFragment
 * for the booking; its add-comment page's view model, made as the page makes it (the fragment's
 * CommentComponent), scores the stay and then sends the comment, and the API keeps both; those
 * tests drive the page through its view model.
 */
@RunWith(AndroidJUnit4::class)
class CommentFragmentTest {
    /**
     * A toDate of 2020-01-12 is in the past and the status is FinishedBooking, so the stay is over
     * and can be scored.
     */
    @Test
    fun aGuestScoresAndCommentsOnAFinishedStay() = withCommentScreen(910L, "FinishedBooking", "2020-01-12") { fragment, vm ->
        assertEquals(910L, fragment.viewModel.uiState.value.bookingId)
        assertEquals(600L, fragment.viewModel.uiState.value.roomId)
        // Scoring starts only once the permission status reads SURVEY_COMPLETED, the state this
        // booking is expected to load into.
        await { vm.uiState.value.submitCommentPermissionStatus == Result2.Ok(CommentPermissionStatus.SURVEY_COMPLETED) }

        // Six criteria, all nonzero; the stored point is then checked against two of the submitted
        // values.
        vm.onCriteriaChanged(RatingsUiState(5, 4, 5, 5, 4, 5))
        vm.onRecommendationChanged(ChoiceOption.Recommended)
        vm.onSubmit()
        // After the score is accepted, the status moves to CAN_SUBMIT, which opens the comment
        // step.
        await { vm.uiState.value.submitCommentPermissionStatus == Result2.Ok(CommentPermissionStatus.CAN_SUBMIT) }
        // single fails if the score was stored twice or not at all.
        val point = synchronized(api.store) { api.store.points.single { it["bookingId"] == 910L } }
        assertEquals(4, point["howToHostAccept"]); assertEquals(5, point["security"]); assertEquals("Recommended", point["recommendationType"])

        vm.onCommentChange("Clean and quiet, a kind host.")
        vm.submitComment()
        await { synchronized(api.store) { api.store.comments.values.any { it["bookingId"] == 910L } } }
        assertEquals("Clean and quiet, a kind host.", synchronized(api.store) { api.store.comments.values.single { it["bookingId"] == 910L }["body"] })
    }

    @Test
    fun unscoredCriteriaAndAStayNotOverAreRefused() = withCommentScreen(911L, "ConfirmBooking", "2099-01-12") { _, vm ->
        val events = mutableListOf<CommentResult>()
        // The collector starts before any action so it records every event; the finally cancels it
        // so it does not outlive the test.
        val collector = CoroutineScope(Dispatchers.Main).launch { vm.events.collect { events += it } }
        try {
            // The booking's detail says NotAllowed: the page has no form for it.
            await { vm.uiState.value.submitCommentPermissionStatus == Result2.Ok(CommentPermissionStatus.Unknow) }
            // A criterion left at 0 stops the submit before anything is sent.
            vm.onCriteriaChanged(RatingsUiState(5, 5, 0, 5, 5, 5))
            vm.onSubmit()
            await { events.isNotEmpty() }
            // Exactly one event is expected: the refusal caused by the zero criterion.
            assertTrue(events.single() is CommentResult.Failure)
            assertTrue(synchronized(api.store) { api.store.points.none { it["bookingId"] == 911L } })
            // So does an empty comment.
            vm.submitComment()
            await { vm.uiState.value.commentTextError.isNotEmpty() }
            assertTrue(synchronized(api.store) { api.store.comments.values.none { it["bookingId"] == 911L } })
        } finally {
            collector.cancel()
        }
    }

    @Test
    fun aGuestOpensARoomFromTheHomeAndReachesItsComments() {
        GuestStart.signIn(api)
        // The home's rooms section shows the newest live room first; it gets four guests' comments.
        val room = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
        val name = room.str("roomName")!!
        val bodies = (1..4).map { "Comment $it on $name" }
        synchronized(api.store) {
            val writer = api.store.users.keys.first()
            bodies.forEachIndexed { i, body ->
                val id = api.store.nextId()
                // createdOn values of 1000 to 1003 keep the four comments distinct and ordered.
                api.store.comments[id] = linkedMapOf("id" to id, "roomId" to room.long("id"), "userId" to writer, "body" to body,
                    "positivePoints" to listOf<String>(), "negativePoints" to listOf<String>(), "createdOn" to 1_000L + i)
            }
        }
        GuestStart.start { activity, guest ->
            val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            GuestStart.waitFor(activity) { name.takeIf { it in AppStart.texts(activity) } }
            clickText(activity) { it == name }
            val page = GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<RoomDetailV2Fragment>().firstOrNull() }
            // The list is lazy; scrolling to the section composes it so its texts can be found.
            RoomCalendarSteps.scrollToSection(activity, page, "RoomComments")
            // The room's comments section's "see all" opens the comment screen's list of the room.
            GuestStart.waitFor(activity) { AppStart.texts(activity).firstOrNull { it.startsWith("See all") && it.endsWith("comments") } }
            clickText(activity) { it.startsWith("See all") && it.endsWith("comments") }
            val fragment = GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<CommentFragment>().firstOrNull() }
            assertEquals(room.long("id"), fragment.viewModel.uiState.value.roomId)
            // Polls until all four bodies are on screen, which can take more than one layout pass.
            GuestStart.waitFor(activity) { bodies.takeIf { AppStart.texts(activity).containsAll(it) } }
        }
    }

    private fun clickText(activity: android.app.Activity, which: (String) -> Boolean) {
        // Picks the first merged semantics node that has a click action and a matching text; first
        // throws if there is none.
        mergedSemanticsNodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { which(it.text) } == true
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets the click's navigation and recomposition finish before the caller looks
        // again.
        AppStart.idle()
    }

    private fun withCommentScreen(bookingId: Long, status: String, toDate: String, body: (CommentFragment, RateAndCommentViewModel) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        val guest = synchronized(store) {
            val guest = store.nextId()
            // The user name is derived from the booking id: booking 910 gives 0912000910, so each
            // call makes its own user.
            store.users[guest] = linkedMapOf("id" to guest, "userName" to "0912000$bookingId", "firstName" to "Sara", "lastName" to "Karimi")
            // A token per booking keeps each test's sign-in apart in the shared store.
            store.tokens["guest-token-$bookingId"] = guest
            store.bookings[bookingId] = linkedMapOf("id" to bookingId, "code" to "CV$bookingId", "roomId" to 600L, "hostId" to 500L, "guestId" to guest,
                "fromDate" to "2020-01-10", "toDate" to toDate, "personCount" to 2, "extraPersonCount" to 0,
                "itemPrices" to listOf<Any>(), "totalAmount" to 6000000.0, "totalPaymentAmount" to 6000000.0, "totalDiscountAmount" to 0.0,
                "bookingStatus" to status, "paymentStatus" to "Paid", "createdOn" to 1L)
            guest
        }
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "guest-token-$bookingId").putString("TOKEN_TYPE", "Bearer").putLong("USER_ID", guest).commit()
        val link = CommentDirection(CommentTarget.AddComment(600L, bookingId)).toUri(app)

        @Suppress("UNCHECKED_CAST")
        val controller = AppStart.launch(Intent(Intent.ACTION_VIEW, link).setClass(app, MainActivity::class.java)) as ActivityController<FragmentActivity>
        try {
            // Both single calls fail if the deep link did not leave exactly one host holding one
            // CommentFragment.
            val host = controller.get().supportFragmentManager.fragments.single()
            val fragment = host.childFragmentManager.fragments.single() as CommentFragment
            // The view model is made as the page makes it, from the room and booking ids that the
            // fragment parsed from the link.
            val vm = (fragment.daggerComponent.commentService.get()).create(fragment.viewModel.uiState.value.roomId, fragment.viewModel.uiState.value.bookingId)
            body(fragment, vm)
        } finally {
            // Teardown runs even when the body fails, so the next test starts without this
            // activity.
            controller.pause().stop().destroy()
        }
    }

    private fun await(done: () -> Boolean) {
        // 300 tries with a 20 ms sleep each, about six seconds plus idle time.
        repeat(300) {
            if (done()) return
            AppStart.idle()
            Thread.sleep(20)
        }
        // One last check, so a timeout fails as an assertion.
        assertTrue(done())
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
