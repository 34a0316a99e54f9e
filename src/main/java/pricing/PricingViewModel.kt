package pricing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.common.result.ConsumableEvent
import registration.MainViewModel

/**
 * Written (it stands nowhere): the room registration's pricing step
 * (`ir/cyvimex/bradador/pricing/RoomPricingFragment`): the six prices that its fields edit.
 */
data class PricingState(
    val basePrice: Double? = null,
    val weekendPrice: Double? = null,
    val holidayPrice: Double? = null,
    val nowruzPrice: Double? = null,
    val summerPrice: Double? = null,
    val extraPersonPrice: Double? = null,
)

/** The step's starting prices: the saved ones of the room being registered. */
object PricingStateMapper : (Long?, PricingState?) -> PricingState {
    override fun invoke(roomId: Long?, saved: PricingState?): PricingState = saved ?: PricingState()
}

class PricingViewModel : ViewModel() {
    lateinit var mainViewModel: MainViewModel

    /** The fields' prices; each change is handed on to the registration's [MainViewModel.statePrice]. */
    val state: MediatorLiveData<PricingState> = object : MediatorLiveData<PricingState>() {
        override fun setValue(value: PricingState?) {
            super.setValue(value)
            mainViewModel.statePrice.value = value
        }
    }

    val basePrice: LiveData<Double?> = state.map { it?.basePrice }

    /** The step's one-time events: the id of the message to show once the prices are saved. */
    val events = MutableLiveData<ConsumableEvent<Int>>()

    /** Saves the fields' prices as the registration's prices. */
    fun submit() {
        mainViewModel.pricingInfo.value = state.value ?: return
        events.value = ConsumableEvent(ir.cyvimex.app.R.string.room_pricing_saved)
    }
}
