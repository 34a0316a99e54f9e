package ir.cyvimex.booking

import app.common.result.Result2
import app.model.PassengerEntity
import kotlinx.coroutines.CoroutineScope

internal class UserProfileContinuation(
    private val viewModel: BookingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.accountRepository.getUserProfile()
        if (result is Result2.Ok) {
            // Only name, email and phone are copied from the profile (into the signed-in user's
            // passenger info); all other state fields keep their values.
            viewModel.uiState.value = viewModel.uiState.value.run {
                copy(
                    passengerInfo = (passengerInfo ?: PassengerEntity.EMPTY).copy(
                        fullName = "${result.data.firstName} ${result.data.lastName}".trim(),
                        mail = result.data.email,
                        phoneNumber = result.data.phone
                    )
                )
            }
        } else if (result is Result2.Error) {
            // Failures leave the state unchanged
        }
    }
}
