package app.bradador.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import room.media2.RoomMediaViewModel
import ir.cyvimex.app.start.AppStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandIn
import stubs.server.obj

/**
 * A host opens the registration link of a room whose registration stands at its prices: the step
 * shows the room's saved prices and the host's share; the host types the six prices, the step saves
 * them on the room, the registration reloads the room and the next step held (the photos) opens.
 * A save that the server refuses shows its reason; a blank price is flagged and nothing is sent.
 */
@RunWith(AndroidJUnit4::class)
class RoomPriceStepTest {

    private var controller: ActivityController<Activity>? = null
    private lateinit var activity: Activity

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostEntersThePricesAndTheStepIsSaved() {
        val room = openPriceStep()
        val step = step()!!
        assertEquals("2000000", step.uiState.value.basePrice)
        assertEquals(90.0, step.uiState.value.hostShare, 0.0)

        // The fields read the step's state, which its NavHost entry collects only from STARTED; under
        // Robolectric the entry stays below it, so each price goes in as its field sends it, and the
        // bottom bar's next through its own handler.
        BasePriceChangeHandler(step)("2500000")
        PrimaryFieldChangeHandler(step)("3000000")
        SecondaryFieldChangeHandler(step)("4000000")
        TertiaryFieldChangeHandler(step)("3500000")
        QuaternaryFieldChangeHandler(step)("5000000")
        QuinaryFieldChangeHandler(step)("400000")
        SendScreenAction(step)()

        waitFor { RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value?.roomDetail?.getOrNull()?.roomPrice?.weekendPrice == 3000000.0 }
        val saved = synchronized(api.store) {
            assertEquals("Price", room["creationStep"])
            @Suppress("UNCHECKED_CAST")
            room["roomPrice"] as Map<String, Any?>
        }
        assertEquals(
            listOf(2500000.0, 3000000.0, 5000000.0, 3500000.0, 4000000.0, 400000.0),
            listOf("basePrice", "weekendPrice", "nowruzPrice", "summerPrice", "holidayPrice", "extraPersonPrice").map { (saved[it] as Number).toDouble() },
        )
        // The reload keeps the step that the next opened: the room's photos.
        waitFor { RegistrationSteps.step<RoomMediaViewModel>(activity) != null }
        assertNotNull(RegistrationSteps.step<RoomMediaViewModel>(activity))
    }

    @Test
    fun aRefusedSaveShowsItsReasonAndABlankPriceIsFlagged() {
        val room = openPriceStep()
        val step = step()!!
        listOf(PrimaryFieldChangeHandler(step), SecondaryFieldChangeHandler(step), TertiaryFieldChangeHandler(step),
            QuaternaryFieldChangeHandler(step), QuinaryFieldChangeHandler(step)).forEach { it("1000000") }
        synchronized(api.store) { api.store.rooms.remove(room["id"] as Long) }
        SendScreenAction(step)()

        // The server's reason is shown, and the step is ready to save again.
        waitFor { AppStart.texts(activity).any { it.startsWith("room ") && it.contains("not found") } }
        assertFalse(step.uiState.value.showLoading)

        // A price left blank is flagged, the others are not, and nothing is sent.
        PrimaryFieldChangeHandler(step)("")
        SendScreenAction(step)()
        waitFor { step.uiState.value.weekendPriceError }
        assertFalse(step.uiState.value.basePriceError || step.uiState.value.showLoading)
    }

    /** Seeds a room at the price step with its base price saved, and opens its registration link. */
    private fun openPriceStep(): Map<String, Any?> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(store) {
            store.newRoom(host).apply {
                put("creationStep", "Price")
                put("roomPrice", obj("basePrice" to 2000000.0))
            }.also { store.rooms[it["id"] as Long] = it }
        }
        val roomId = room["id"] as Long
        activity = RegistrationSteps.open(app, Args(roomId, false)).also { controller = it }.get()
        waitFor { step()?.uiState?.value?.let { it.roomId == roomId && it.hostShare > 0.0 } == true }
        return room
    }

    private fun step(): RoomPriceViewModel? = RegistrationSteps.step(activity)

    private fun waitFor(seen: () -> Boolean) = RegistrationSteps.waitFor(activity, { step()?.uiState?.value }, seen)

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
