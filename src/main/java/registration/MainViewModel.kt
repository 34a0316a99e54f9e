package registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import Ga.NewRoomRegistrationRepositoryImpl
import app.common.result.ConsumableEvent
import app.common.result.Result
import core.Resource
import domain.PricingInfo
import model.RegistrationStep
import pricing.PricingState
import room.model.RoomDetail

/**
 * Written (it stands nowhere): the room registration's view model that its view-based steps share
 * on the registration graph, with the members that the pricing step
 * (`ir/cyvimex/bradador/pricing/RoomPricingFragment`) and the summary
 * (`ir/cyvimex/bradador/summary/RoomRegistrationSummaryFragment`) read; [loadRoom] fetches the room through
 * the registration's repository.
 */
class MainViewModel(private val repository: NewRoomRegistrationRepositoryImpl? = null) : ViewModel() {
    /** The id of the room being registered; -1 while it is new. */
    val roomInfo = MutableLiveData(-1L)

    /** The prices that the pricing step saved. */
    val pricingInfo = MutableLiveData(PricingState())

    /** The saved prices, which the pricing step's fields start from. */
    val mainPrice: LiveData<PricingState> = pricingInfo

    /** The prices as the pricing step's fields hold them now. */
    val statePrice = MutableLiveData<PricingState?>()

    /** The room id as the steps read and set it. */
    var roomId: Long
        get() = roomInfo.value ?: -1L
        set(value) { roomInfo.value = value }

    /** The step that a new room starts on. */
    val currentStep = MutableLiveData<RegistrationStep>()

    /** The room being edited as it loads. */
    val roomData = MutableLiveData<Resource<RoomDetail>>(Resource.Idle)

    /** The pricing step's status: done once a base price is saved. */
    val pricingData: LiveData<PricingInfo> = pricingInfo.map {
        PricingInfo(if (it?.basePrice != null) PricingInfo.Status.Ok else PricingInfo.Status.Missing)
    }

    /** A field of the pricing step to point at, and load errors: the summary consumes both. */
    val pricingField = MutableLiveData<ConsumableEvent<Int>?>()
    val errorLiveData = MutableLiveData<ConsumableEvent<String>?>()

    /** Fetches room [roomId] into [roomData]. */
    suspend fun loadRoom() {
        val repository = repository ?: return
        roomData.value = Resource.Loading()
        roomData.value = when (val result = repository.getRoomDetail(roomId)) {
            is Result.Success -> Resource.Success(result.value)
            is Result.Failure -> Resource.Failure(result.error)
        }
    }

    /** The loaded room as the media step reads it. */
    val roomDetails: LiveData<Resource<RoomDetail>> = roomData

    /** A destination to pop back to, and directions to navigate by ([NO_DIRECTIONS]: none). */
    val popUpToEvent = MutableLiveData<ConsumableEvent<Int>?>()
    val navigationEvent = MutableLiveData<ConsumableEvent<NavDirections>?>()

    /** The name that the extra amenities step gives [roomData]. */
    val room get() = roomData

    /** A deep link to open ([NONE]: none). */
    val navigateToDeepLink = MutableLiveData<ConsumableEvent<String>?>()

    /** The names that the guideline step gives [roomData] and [popUpToEvent]. */
    val roomState get() = roomData
    val popBackStackEvent get() = popUpToEvent

    /** The names that the specifications step gives [popUpToEvent] and [navigationEvent]. */
    val navigateToStep get() = popUpToEvent
    val navDirections get() = navigationEvent

    /** Goes back to the registration's summary. */
    fun navigateBack() {
        popUpToEvent.value = ConsumableEvent(ir.cyvimex.app.R.id.nav_graph_room_registration)
    }

    companion object {
        val NO_DIRECTIONS: NavDirections = ActionOnlyNavDirections(0)
        val EMPTY_DIRECTIONS get() = NO_DIRECTIONS
        const val NONE = ""
    }
}
