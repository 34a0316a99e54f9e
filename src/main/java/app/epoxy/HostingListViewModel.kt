package app.epoxy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.result.ValueSpec
import java.util.Date

/**
 * Actions the hosting list screen calls; state carries the current HostingListState.
 */
interface HostingListViewModel {
    val owner: MutableLiveData<HostingListRawFilters>
    val state: LiveData<HostingListState>
    fun closeFilters()
    fun openFilters()
    fun onBack()
    fun reload()
    fun clearError()
    fun selectDateRange(range: ValueSpec.Range<Date>?)
    /** Accepts the booking request [id] (a card's Accept). */
    fun selectRoom(id: Long)
    /** Shows only the requests for the room [itemId] (the room picker's pick). */
    fun selectBooking(itemId: Long)
}
