package cyvetia

import app.common.result.ConsumableEvent
import app.model.EmptySerializable

/** The host accepts the shown request (the same repository call as the requests' list). */
fun HostingDetailViewModel.acceptRequest() {
    state.value?.detail?.getOrNull()?.let { acceptTicket(it.bookingId) }
}

/** The host chose to reject the shown request: the screen opens the reject dialog once. */
fun HostingDetailViewModel.rejectRequest() {
    _state.value = _state.value?.copy(openRejectDialog = ConsumableEvent(EmptySerializable()))
}
