/*
 * Holds the hosting detail screen for one booking; the assisted Factory supplies the booking id
 * and whether to open the reject dialog at once. Construction marks detail as loading and starts
 * fetchBookingDetail. The package's extension actions write _state, _rejectResult and
 * rejectReasons. reasonItems joins the loaded reasons with selectedReason so the chosen reason is
 * flagged.
 */
package cyvetia

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ConsumableEvent
import app.common.result.LoadState
import app.common.result.Result2
import app.common.result.toMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.model.EmptySerializable
import app.model.RejectReasonEntity
import app.repository2.ListingRepository
import livedata.LoadStateLiveData
import app.livedata.ResultLiveData
import app.livedata.LiveDataCombiner.combine
import mapper.RejectionReasonMapper
import app.rejection.RejectionReasonStateModel

class HostingDetailViewModel @AssistedInject constructor(
    internal val repository: ListingRepository,
    private val rejectionReasonMapper: RejectionReasonMapper,
    @param:Assisted private val bookingId: Long,
    @param:Assisted showRejections: Boolean,
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(bookingId: Long, showRejections: Boolean): HostingDetailViewModel
    }

    /**
     * Detail and rules start as Empty. openRejectDialog carries an event only when showRejections
     * is true.
     */
    internal val _state = MutableLiveData(
        HostingDetailStateModel(
            detail = Result2.Empty,
            rules = Result2.Empty,
            openRejectDialog = if (showRejections) ConsumableEvent(EmptySerializable()) else null
        )
    )
    val state: MutableLiveData<HostingDetailStateModel> = _state

    internal val _rejectResult = MutableLiveData<ConsumableEvent<Result2<EmptySerializable>>>()
    val rejectResult: MutableLiveData<ConsumableEvent<Result2<EmptySerializable>>> = _rejectResult

    internal val rejectReasons = ResultLiveData<List<RejectReasonEntity>>()
    /**
     * Starts at Idle, so no reason counts as chosen until a Loaded value arrives.
     */
    internal val selectedReason = LoadStateLiveData<RejectReasonEntity>().apply { value = LoadState.Idle }

    init {
        // state is the same object as _state. Loading is set before the fetch is launched, so its
        // result always overwrites it.
        state.value = state.value?.copy(detail = Result2.Loading())
        fetchBookingDetail(bookingId)
    }

    /**
     * Recomputed by combine whenever either source changes. Loading and Error pass through with
     * message and code, and a null or Empty reasons value yields Empty.
     */
    val reasonItems: MediatorLiveData<Result2<List<RejectionReasonStateModel>>> =
        combine(rejectReasons, selectedReason) { reasons, selectedReason ->
            when (reasons) {
                is Result2.Ok -> {
                    // Only a Loaded selection supplies a reason, and each item's isSelected
                    // compares its reasonId with that reason's id.
                    val selected = (selectedReason as? LoadState.Loaded)?.response
                    Result2.Ok(reasons.data.map {
                        RejectionReasonStateModel(
                            reasonId = it.reasonId,
                            title = it.title,
                            isSelected = it.reasonId == selected?.reasonId
                        )
                    })
                }
                is Result2.Loading -> Result2.Loading()
                is Result2.Error -> Result2.Error(reasons.error.toMessage(), reasons.errorCode)
                is Result2.Empty, null -> Result2.Empty
            }
        }
}
