package summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ConsumableEvent
import core.Resource
import domain.PricingInfo
import ir.cyvimex.bradador.domain.entity.RoomRegistrationState
import ir.cyvimex.bradador.editstep.EditStepItem
import registration.MainViewModel
import room.model.RoomDetail

/**
 * Written (it stands nowhere): the registration summary's view model: the room's load state with
 * the pricing step's status merged in, and the steps that a loaded room may edit.
 */
class RoomRegistrationSummaryViewModel : ViewModel() {
    lateinit var mainViewModel: MainViewModel

    val summarySource = MediatorLiveData<Pair<Resource<RoomRegistrationState>, List<EditStepItem>?>>()

    val result: LiveData<Pair<Resource<RoomRegistrationState>, List<EditStepItem>?>> = summarySource

    /** Messages to list in an error dialog. */
    val callbackLiveData = MutableLiveData<ConsumableEvent<List<String>>?>()

    /** The edit steps (ids 101 to 107, as the summary fragment opens them) show once the room has loaded. */
    fun mergeSummary(
        room: Resource<RoomDetail>?,
        pricing: PricingInfo?,
    ): Pair<Resource<RoomRegistrationState>, List<EditStepItem>?> {
        val status = pricing?.status ?: PricingInfo.Status.Missing
        return when (room) {
            is Resource.Success -> Resource.Success(
                RoomRegistrationState(RoomRegistrationState.Room(room.data.roomName), status)
            ) to EDIT_STEPS
            is Resource.Failure -> Resource.Failure<RoomRegistrationState>(room.error) to null
            is Resource.Loading -> Resource.Loading<RoomRegistrationState>() to null
            else -> Resource.Idle to null
        }
    }

    fun onSummaryChanged(summary: Pair<Resource<RoomRegistrationState>, List<EditStepItem>?>) {
        summarySource.value = summary
    }

    private companion object {
        val EDIT_STEPS = listOf(
            EditStepItem(107, "مشخصات اقامتگاه"),
            EditStepItem(101, "امکانات بیشتر"),
            EditStepItem(102, "امکانات"),
            EditStepItem(103, "قوانین"),
            EditStepItem(104, "شرایط لغو"),
            EditStepItem(105, "قیمت‌گذاری"),
            EditStepItem(106, "نام اقامتگاه"),
        )
    }
}
