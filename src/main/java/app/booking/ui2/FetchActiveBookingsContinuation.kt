package app.booking.ui2

import app.common.result.Result
import ir.cyvimex.home.HomeViewModel

private suspend fun HomeViewModel.fetchActiveBookings() {
    // Only a success updates activeBookings. Any other result keeps the previous list.
    when (val result = roomRepository.getPromotions()) {
        is Result.Success -> {
            state.value = state.value.copy(
                activeBookings = result.value.toMutableList()
            )
        }
    }
}
