/*
 * Normalizes a typed national code and checks it locally. An invalid code puts a fixed error
 * dialog into the UI state. A valid code is passed, with the optional date, to the view model's
 * validateNationalCode in its scope.
 */
package ir.cyvimex.booking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.common.text.toLatinDigits
import util.PhoneNumberUtils
import java.util.Date

class ValidateNationalCodeAction(
    private val fragment: BookingFlowFragment
) : (String, Date?) -> Unit {
    override fun invoke(input: String, date: Date?) {
        val viewModel = fragment.viewModel
        // Digits are converted to Latin and surrounding whitespace is trimmed before the check. So
        // a padded code typed in non-Latin digits is checked as plain Latin digits.
        val nationalCode = input
            .toLatinDigits()
            .trim()
            .toString()
        if (!PhoneNumberUtils.isValidNationalCode(nationalCode)) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                errorDialog = ConsumableEvent(AppError.MessageError("لطفا از کد ملی معتبر استفاده کنید"))
            )
        } else {
            viewModel.viewModelScope.launch {
                viewModel.validateNationalCode(nationalCode, date)
            }
        }
    }
}
