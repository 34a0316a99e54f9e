package ir.cyvimex.roommanagement

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.Result2
import app.common.text.toLatinDigits
import app.model.DayEntity
import app.model.HostRoomDay
import app.semanticsNodes
import app.windowRoots
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostStart
import ir.cyvimex.remote.model.hostroom.price.RoomLanroLioConfig
import ir.cyvimex.roommanagement.lastsecond.LastSecondDialog
import ir.cyvimex.roommanagement.pricing.PricingDialog
import java.time.LocalDate
import java.time.ZoneId
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.map

/**
 * From the host's room list, a room's management: the host selects a day, and PricingSection's rows
 * below the calendar open the late-checkout price sheet, the pricing and last-second dialogs, or
 * remove the days' last-second rate on the server.
 */
@RunWith(AndroidJUnit4::class)
class RoomManagementPricingTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theCheckoutOptionRowOpensTheLateCheckoutSheetAndTheServerKeepsTheNewPrices() {
        // Seeds the prices before the screen opens, so the sheet loads 250000, 50000 and 3. The
        // store outlives each test, so this replaces whatever map an earlier test left on the same
        // room.
        lateCheckoutPrices(9001L)
        onADayOfARoom(::aFreeDay) { activity, room, _ ->
            val screen = RoomManagementJourney.find<RoomManagementFragment>(activity)!!.requireView()
            // This is a lambda rather than a value because each call searches the tree again for
            // the field that still shows 250000. toLatinDigits lets the Persian-digit text compare
            // with ASCII digits.
            val field = { HostStart.waitFor(activity) { semanticsNodes(screen).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.toLatinDigits() == "250000" } } }
            // The sheet holds the server's prices (shown in Persian digits); it is collapsed (no scrim over
            // the screen) until the row expands it.
            field()
            // With the sheet collapsed, no clickable node covers the whole screen.
            assertNull(scrim(screen))
            HostStart.click(activity, context.getString(R.string.define_checkout_option))
            HostStart.waitFor(activity) { scrim(screen) }
            // Once the sheet is expanded, the extra-hourly field with the seeded 50000 is present
            // as well.
            assertNotNull(semanticsNodes(screen).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.toLatinDigits() == "50000" })

            // The SetText action is invoked directly on the field's semantics node, without any
            // keyboard input.
            field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("300000"))
            // Waits for the recomposed field to show 300000 before saving, so the save reads the
            // new text.
            HostStart.waitFor(activity) { semanticsNodes(screen).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.toLatinDigits() == "300000" } }
            HostStart.click(activity, context.getString(R.string.lanrolio_prices_save))
            val saved = HostStart.waitFor(activity) {
                // Compares against 300000.0 because an Any? value goes through equals, and a boxed
                // Int would never equal a stored Double.
                synchronized(api.store) { room.map("lanroLio") }?.takeIf { it["lanroLioBasePrice"] == 300000.0 }
            }
            assertEquals(50000.0, saved["lanroLioExtraHourlyPrice"])
            // The value is read through Number, so the check passes whether the store holds 3 or
            // 3.0.
            assertEquals(3, (saved["lanroLioMaxExtraHours"] as Number).toInt())
        }
    }

    @Test
    fun theLateCheckoutHourMenuStartsAtTheConfiguredMinimum() {
        lateCheckoutPrices(9002L)
        onADayOfARoom(::aFreeDay) { activity, _, _ ->
            val viewModel = RoomManagementJourney.find<RoomManagementFragment>(activity)!!.viewModel
            // Waits for the loaded config first, so that the load cannot later overwrite the value
            // injected on the next line.
            HostStart.waitFor(activity) { viewModel.state.value.lateCheckoutConfig as? Result2.Ok }
            viewModel.state.value = viewModel.state.value.copy(lateCheckoutConfig = Result2.Ok(RoomLanroLioConfig.Response(2, 3)))
            HostStart.click(activity, context.getString(R.string.define_checkout_option))
            // The hours row's label is formatted with "3", the seeded lanroLioMaxExtraHours.
            HostStart.click(activity, context.getString(R.string.lanrolio_hours_count, "3"))
            // The menu opens in a window of its own: the last window root that is not the
            // activity's decor view.
            val menu = HostStart.waitFor(activity) { windowRoots().last().takeIf { it != activity.window.decorView } }
            // Collects every text in the menu in tree order. Exactly "2" then "3" must appear, so
            // any other entry fails the test.
            assertEquals(listOf("2", "3"), semanticsNodes(menu).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } })
        }
    }

    /** The room's late-checkout prices on the server, under the price id [id]. */
    private fun lateCheckoutPrices(id: Long) = synchronized(api.store) {
        room()["lanroLio"] = mutableMapOf<String, Any?>("id" to id, "lanroLioBasePrice" to 250000.0,
            "lanroLioExtraHourlyPrice" to 50000.0, "lanroLioMaxExtraHours" to 3)
    }

    @Test
    fun theRoomPriceRowOpensThePricingDialog() = onADayOfARoom(::aFreeDay) { activity, _, _ ->
        HostStart.click(activity, context.getString(R.string.room_price))
        assertNotNull(HostStart.waitFor(activity) { RoomManagementJourney.find<PricingDialog>(activity) })
    }

    @Test
    fun theLastSecondRowOpensItsDialogWithTheDaysRate() {
        // The server keeps a 30% last-second rate from 10:00 today (a free day): the day carries it, its dialog shows it.
        synchronized(api.store) { api.store.day(room(), LocalDate.now()).apply { remove("blockedType") }.putAll(mapOf("lastSecondDiscount" to 30.0, "lastSecondStartTime" to 10.0)) }
        // Picks the first day in the first month that carries a last-second range, which is today
        // as seeded above (with its block removed).
        onADayOfARoom({ months -> months.first().days.first { it.data.lastSecondRange != null } }) { activity, _, day ->
            assertEquals(HostRoomDay.LastSecondRange(30, 10, 24), day.data.lastSecondRange)
            HostStart.click(activity, context.getString(R.string.last_second_price))
            val dialog = RoomManagementJourney.dialog<LastSecondDialog>(activity)
            assertNotNull(HostStart.waitFor(activity) { semanticsNodes(dialog).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.toLatinDigits() == "30" } })
        }
    }

    @Test
    fun removingTheLastSecondRateOfTheSelectedDayReachesTheServer() = onADayOfARoom(::aFreeDay) { activity, room, day ->
        val date = day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // Seeds the rate after the screen has loaded, so the calendar's copy of the day has no
        // rate.
        synchronized(api.store) { api.store.day(room, date).putAll(mapOf("lastSecondDiscount" to 20.0, "lastSecondStartTime" to 18.0)) }
        HostStart.click(activity, context.getString(R.string.remove_last_second_rate))
        // dayOrNull returning null keeps the wait going, so this passes only while the day's entry
        // still exists without a discount.
        assertNotNull(HostStart.waitFor(activity) { synchronized(api.store) { api.store.dayOrNull(room, date)?.takeIf { it["lastSecondDiscount"] == null } } })
    }

    @Test
    fun aBlockedDayInTheSelectionTurnsTheLastSecondRowsOff() {
        // Today is in the calendar's first month; the host blocks it by hand.
        synchronized(api.store) { api.store.day(room(), LocalDate.now())["blockedType"] = "BlockedManually" }
        // Picks the first day in the first month that is not NotBlocked, which can be today as
        // blocked above.
        onADayOfARoom({ months -> months.first().days.first { it.data.blockedType != HostRoomDay.BlockedType.NotBlocked } }) { activity, _, _ ->
            val decor = activity.window.decorView
            val row = { text: Int ->
                HostStart.waitFor(activity) { semanticsNodes(decor).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == context.getString(text) } == true } }
            }
            // The room price row needs a selection only; it is on.
            HostStart.waitFor(activity) { row(R.string.room_price).takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null } }
            // A Disabled property on a row's node means the row is off. A blocked day in the
            // selection turns off all three last-second and discount rows.
            assertNotNull(row(R.string.last_second_price).config.getOrNull(SemanticsProperties.Disabled))
            assertNotNull(row(R.string.remove_last_second_rate).config.getOrNull(SemanticsProperties.Disabled))
            assertNotNull(row(R.string.remove_discount).config.getOrNull(SemanticsProperties.Disabled))
            // The disabled row opens no dialog.
            assertNull(RoomManagementJourney.find<LastSecondDialog>(activity))
        }
    }

    /**
     * Every test works on the same first live room, so seeds carry over between tests.
     */
    private fun room(): MutableMap<String, Any?> = RoomManagementJourney.liveRooms(api).first()

    /**
     * Takes the last free day of the first month.
     */
    private fun aFreeDay(months: List<app.model.MonthEntity<HostRoomDay>>) =
        months.first().days.last { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }

    /** The scrim of an expanded sheet: a clickable node over the whole of [screen]'s compose root. */
    private fun scrim(screen: android.view.View): SemanticsNode? {
        // Measures the screen first so that the bounds in the semantics tree are current.
        AppStart.measure(screen)
        val nodes = semanticsNodes(screen)
        // nodes.first() is the compose root, so the scrim is a clickable node whose bounds equal
        // the root's.
        return nodes.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow == nodes.first().boundsInWindow }
    }

    /**
     * From the host's room list, the management of a host's live room: the host taps the cell of the
     * day that [pick] picks and scrolls past the months to the rows.
     */
    private fun onADayOfARoom(
        pick: (List<app.model.MonthEntity<HostRoomDay>>) -> DayEntity<HostRoomDay>,
        then: (FragmentActivity, Map<String, Any?>, DayEntity<HostRoomDay>) -> Unit,
    ) {
        val room = room()
        RoomManagementJourney.onTheManagementOf(room) { activity, fragment ->
            val day = pick(fragment.viewModel.uiState.value.months.getOrNull()!!)
            RoomManagementJourney.tapTheDay(activity, day)
            // Waits for the selection before scrolling, because the rows' enabled state depends on
            // it.
            HostStart.waitFor(activity) { fragment.viewModel.uiState.value.selection.takeIf { it.hasSelection() } }
            RoomManagementJourney.scrollToTheRows(activity, fragment)
            then(activity, room, day)
        }
    }

    companion object {
        /**
         * Set in startApi before any test runs, and stopped after the last one.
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
