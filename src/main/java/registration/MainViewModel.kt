package registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pricing.PricingState

/**
 * Written (it stands nowhere): the room registration's view model that its view-based steps share
 * on the registration graph, with the members that the pricing step
 * (`ir/cyvimex/bradador/pricing/RoomPricingFragment`) reads.
 */
class MainViewModel : ViewModel() {
    /** The id of the room being registered; -1 while it is new. */
    val roomInfo = MutableLiveData(-1L)

    /** The prices that the pricing step saved. */
    val pricingInfo = MutableLiveData(PricingState())

    /** The saved prices, which the pricing step's fields start from. */
    val mainPrice: LiveData<PricingState> = pricingInfo

    /** The prices as the pricing step's fields hold them now. */
    val statePrice = MutableLiveData<PricingState?>()
}
