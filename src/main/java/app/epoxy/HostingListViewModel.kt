package app.epoxy

import androidx.lifecycle.w_2
import androidx.lifecycle.y_2
import app.common.result.ValueSpec
import java.util.Date

/**
 * Actions the hosting list screen calls; state carries the current HostingListStateModel.
 */
interface HostingListViewModel {
    val owner: y_2
    val state: w_2<HostingListStateModel>
    fun closeFilters()
    fun openFilters()
    fun onBack()
    fun reload()
    fun clearError()
    fun selectDateRange(range: ValueSpec.Range<Date>?)
    fun selectRoom(id: Long)
    fun selectBooking(itemId: Long)
}
