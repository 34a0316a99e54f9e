package app.hostrequest

import androidx.compose.runtime.MutableState
import app.model.HostRequest
import app.ui2.ItemDataModel

/** Stores the status whose position is the picked item's id in [statusState]. */
class StatusSelectListener(private val statusState: MutableState<HostRequest.Status>) :
    (ItemDataModel) -> Unit {
    override fun invoke(it: ItemDataModel) {
        // The id must be a Status position, as built by toStatusLabel; any other id throws out of
        // bounds.
        statusState.value = HostRequest.Status.values()[it.id.toInt()]
    }
}
