package core.app.discounting.newdiscount

import android.os.Bundle
import androidx.navigation.NavArgs
import app.model.DayPriceEntity
import app.model.MonthEntity
import core.app.data.model.Discount
import core.app.data.model.DiscountSelection
import core.app.util.event.Event
import core.app.util.state.LoadState

/**
 * Written (it stands nowhere): the new-discount screen's state: the room's calendar and its
 * discounted days, the picked days, and the event that opens the next step with them.
 */
data class NewDiscountState(
    @JvmField val calendar: LoadState<List<MonthEntity<DayPriceEntity>>> = LoadState.LoadingState(),
    @JvmField val discounts: LoadState<List<Discount>> = LoadState.LoadingState(),
    @JvmField val selection: DiscountSelection = DiscountSelection(),
    @JvmField val nextStepEvent: Event<DiscountSelection>? = null,
)

/** Written (it stands nowhere): the screen's argument, the room ([accommodationId]) the discount is for. */
data class NewDiscountFragmentArgs(@JvmField val accommodationId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewDiscountFragmentArgs = NewDiscountFragmentArgs(bundle.getLong("accommodationId", -1L))
    }
}
