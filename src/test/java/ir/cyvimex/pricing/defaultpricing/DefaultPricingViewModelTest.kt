/*
 * Unit-tests DefaultPricingViewModel with a proxy RoomRepository in place of the network. Each
 * test sets roomId, calls fetchDefaultPrices and reads state.value straight away. That immediate
 * read relies on setUp installing an UnconfinedTestDispatcher as Dispatchers.Main, so
 * main-dispatcher work runs in place instead of being queued.
 */
package ir.cyvimex.pricing.defaultpricing

import app.common.result.AppError
import app.common.result.Result
import app.common.result.Result2
import app.model.DefaultRoomPriceEntity
import app.model.Measure
import app.repository2.RoomRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** The default prices of a room: what the fetch puts in the state, and what a refused fetch leaves there. */
@OptIn(ExperimentalCoroutinesApi::class)
class DefaultPricingViewModelTest {

    /**
     * This must be in place before any view model is created, and tearDown restores the real main
     * dispatcher so later tests are unaffected.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** A RoomRepository whose default-prices call (deleteRoom) answers [answer] for room 42; nothing else is called. */
    private fun repository(answer: Result<DefaultRoomPriceEntity>) = Proxy.newProxyInstance(
        RoomRepository::class.java.classLoader, arrayOf(RoomRepository::class.java)
    ) { _, method, args ->
        check(method.name == "deleteRoom" && args[0] == 42L) { "unexpected call ${method.name}" }
        // The same Result instance is returned on every matching call.
        answer
    } as RoomRepository

    @Test
    fun fetchedPricesFillTheForm() {
        // Each Measure subtype carries one price, and the assertions pin which state field each
        // constructor slot lands in. For example, the second slot (FifthMeasure, 1,800,000) must
        // show up as weekendPrice.
        val prices = DefaultRoomPriceEntity(
            Measure.FirstMeasure(1_500_000.0), Measure.FifthMeasure(1_800_000.0), Measure.SecondMeasure(2_000_000.0),
            Measure.ThirdMeasure(2_500_000.0), Measure.FourthMeasure(1_700_000.0), 300_000.0,
        )
        val viewModel = DefaultPricingViewModel(repository(Result.Success(prices)))
        viewModel.roomId = 42L
        viewModel.fetchDefaultPrices()

        val state = viewModel.state.value
        assertEquals(1_500_000.0, state.basePrice!!, 0.0)
        assertEquals(1_800_000.0, state.weekendPrice!!, 0.0)
        assertEquals(2_000_000.0, state.holidayPrice!!, 0.0)
        assertEquals(2_500_000.0, state.nowruzPrice!!, 0.0)
        assertEquals(1_700_000.0, state.summerPrice!!, 0.0)
        assertEquals(300_000.0, state.extraPersonPrice!!, 0.0)
        assertEquals(true, state.fetchDefaultPrices is Result2.Ok)
    }

    @Test
    fun refusedFetchKeepsTheFormEmptyAndCarriesTheErrorCode() {
        // A MessageCodeError with code 404: the state's Result2.Error must carry that code, while
        // the price fields stay null.
        val viewModel = DefaultPricingViewModel(repository(Result.Failure(AppError.MessageCodeError("Room not found", 404))))
        viewModel.roomId = 42L
        viewModel.fetchDefaultPrices()

        val state = viewModel.state.value
        assertNull(state.basePrice)
        // The cast throws ClassCastException if the fetch result is anything other than
        // Result2.Error.
        assertEquals(404, (state.fetchDefaultPrices as Result2.Error).errorCode)
    }
}
