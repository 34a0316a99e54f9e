package ir.cyvimex.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.booking.ui4.PassengerFields
import app.booking.ui4.PassengerInfoForm

/**
 * The passenger part of the form for [passengerType]: a new passenger is typed in (or picked from
 * the saved passengers); the signed-in user (Legacy) only gives a national code.
 */
@Composable
internal fun PassengerTypeContent(
    passengerType: PassengerType,
    state: State<BookingFlowUiState>,
    fragment: BookingFlowFragment,
) {
    val viewModel = fragment.viewModel
    when (passengerType) {
        PassengerType.New -> {
            val openPassengerList = remember(fragment) { ShowPassengerPickerAction(fragment) }
            PassengerInfoForm(
                state.value.newPassenger,
                state.value.passengerValidation,
                viewModel::changePassengerInfo,
                openPassengerList,
            )
        }
        PassengerType.Legacy -> PassengerFields(
            state.value.passengerInfo,
            state.value.nationalCodeInput,
            state.value.nationalCodeValidation,
            viewModel::changeNationalCode,
        )
    }
}
