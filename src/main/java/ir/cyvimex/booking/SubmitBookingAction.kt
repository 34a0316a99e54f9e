/*
 * Validates the passenger input for a booking and, when it passes, starts the create-booking
 * request. It runs only when no submission is in progress and the view model's default argument
 * carries booking info. New passengers have every field checked and turned into a PassengerEntity.
 * Legacy passengers need a typed national code only when none is on record. Failed checks are
 * written into the UI state and stop the submit. Otherwise the stored errors are cleared,
 * isSubmitting is set and SubmitBookingCoroutine is launched in the view model scope.
 */
package ir.cyvimex.booking

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.deeplink.BookingDirection
import kotlinx.coroutines.launch
import app.model.PassengerEditResult
import app.model.PassengerEntity
import app.common.result.AppError.ResourceError
import app.common.result.Result
import ir.cyvimex.app.R
import timber.log.Timber
import util.PhoneNumberUtils
import validation.NationalCodeValidation
import validation.ValidationRequest

internal class SubmitBookingAction(
    private val viewModel: BookingViewModel
) : () -> Unit {

    override fun invoke() {
        val viewModel = viewModel
        // This guards against a double submit. isSubmitting is set below before launching, and
        // SubmitBookingCoroutine clears it when the request ends.
        if (viewModel.uiState.value.isSubmitting) return
        val state = viewModel.defaultArg
        // Only WithInfo supplies the room id, dates and person counts the request needs. Any other
        // argument is logged and ignored.
        if (state !is BookingDirection.BookingData.WithInfo) {
            Timber.e("attempting submit booking is not allowed in this situation")
            return
        }
        // Both branches produce a PassengerEditResult. New passengers yield Success with a full
        // entity, and legacy passengers yield Failure carrying the national code or null. Either
        // branch may return early on a validation error.
        val bookingInput = when (viewModel.uiState.value.passengerType) {
            PassengerType.New -> {
                val newPassenger = viewModel.uiState.value.newPassenger
                // Each field becomes a Result. A null or blank value fails with that field's
                // resource error.
                val firstNameResult = newPassenger.firstName.takeUnless {
                    it.isNullOrBlank()
                }?.let { Result.Success(it) } ?: Result.Failure(
                    ResourceError(R.string.name_required_error)
                )
                val lastNameResult = newPassenger.lastName.takeUnless {
                    it.isNullOrBlank()
                }?.let { Result.Success(it) } ?: Result.Failure(
                    ResourceError(R.string.family_required_error)
                )
                // A missing code gives the required error, while a present but invalid code gives
                // the format error. So an empty field and a malformed code report different
                // messages.
                val nationalCodeResult =
                    newPassenger.nationalCode.takeUnless { it.isNullOrBlank() }
                        ?.let {
                            if (!PhoneNumberUtils.isValidNationalCode(it))
                                Result.Failure(ResourceError(R.string.code_melli_error))
                            else
                                Result.Success(it)
                        } ?: Result.Failure(
                        ResourceError(R.string.national_code_required_error)
                    )
                val phoneNumberResult =
                    newPassenger.phoneNumber.takeUnless { it.isNullOrBlank() }
                        ?.let {
                            if (!PhoneNumberUtils.isValidMobile(it))
                                Result.Failure(ResourceError(R.string.phone_parse_error))
                            else
                                Result.Success(it)
                        } ?: Result.Failure(ResourceError(R.string.phone_required_error))
                // Email is optional. Null or blank yields Success with an empty string, and only a
                // non-blank value is matched against the platform email pattern.
                val emailResult =
                    newPassenger.mail?.takeUnless { it.isNullOrBlank() }
                        ?.let {
                            if (it.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(it)
                                    .matches()
                            ) Result.Failure(
                                ResourceError(R.string.invalid_email)
                            ) else Result.Success(it)
                        } ?: Result.Success("")

                // These three flags cannot fail. They are wrapped only so they fit
                // ValidationRequest alongside the checked fields.
                val saveToListResult = Result.Success(newPassenger.saveToList)
                val smsResult = Result.Success(newPassenger.sendViaSms)
                val mailResult = Result.Success(newPassenger.sendViaMail)

                val data = ValidationRequest(
                    firstNameResult,
                    lastNameResult,
                    nationalCodeResult,
                    phoneNumberResult,
                    emailResult,
                    saveToListResult,
                    smsResult,
                    mailResult,
                )
                // All field results go into passengerValidation together, so every failed field
                // keeps its own error. Setting it to null on success removes errors from an
                // earlier attempt.
                if (firstNameResult !is Result.Success ||
                    lastNameResult !is Result.Success ||
                    nationalCodeResult !is Result.Success ||
                    phoneNumberResult !is Result.Success ||
                    emailResult !is Result.Success
                ) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(passengerValidation = data)
                    return
                } else {
                    viewModel.uiState.value = viewModel.uiState.value.copy(passengerValidation = null)
                }
                // fullName joins the two names with one space, so first name X and last name Y
                // give "X Y". passengerId is kept from the edited passenger.
                PassengerEditResult.Success(
                    PassengerEntity(
                        passengerId = viewModel.uiState.value.newPassenger.passengerId,
                        firstName = firstNameResult.value,
                        lastName = lastNameResult.value,
                        fullName = "${firstNameResult.value} ${lastNameResult.value}",
                        nationalCode = nationalCodeResult.value,
                        phoneNumber = phoneNumberResult.value,
                        mail = emailResult.value,
                        saveToList = saveToListResult.value,
                        sendViaMail = mailResult.value,
                        sendViaSms = smsResult.value,
                    )
                )
            }

            PassengerType.Legacy -> {
                // A national code already on the passenger info skips the input checks and yields
                // Success(null). Only when it is missing must the typed input be present and
                // valid.
                val nationalCode = viewModel.uiState.value.passengerInfo?.nationalCode
                val input = viewModel.uiState.value.nationalCodeInput

                val nationalCodeResult: Result<String?> =
                    if (nationalCode.isNullOrBlank()) {
                        if (input.isNullOrBlank()) {
                            // enter national code
                            Result.Failure(ResourceError(R.string.enter_national_code))
                        } else {
                            if (!PhoneNumberUtils.isValidNationalCode(input))
                                Result.Failure(ResourceError(R.string.err_invalid_national_code))
                            else
                                Result.Success(input)
                        }
                    } else {
                        Result.Success(null)
                    }
                val data = NationalCodeValidation(nationalCodeResult)
                // As in the new-passenger branch, the validation is stored only on failure and
                // cleared otherwise.
                if (nationalCodeResult !is Result.Success) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(nationalCodeValidation = data)
                    return
                } else {
                    viewModel.uiState.value = viewModel.uiState.value.copy(nationalCodeValidation = null)
                }
                PassengerEditResult.Failure(nationalCodeResult.value)
            }
        }

        // Set before launching, so a second invoke returns at the guard above while the request
        // runs.
        viewModel.uiState.value = viewModel.uiState.value.copy(isSubmitting = true)
        viewModel.viewModelScope.launch {
            // The WithInfo values are passed in order as the coroutine's bookingId, startDate,
            // endDate, adultCount and childCount. It forwards them as roomId, checkIn, checkOut,
            // personCount and extraPersonCount.
            SubmitBookingCoroutine(
                viewModel,
                state.roomId,
                state.checkIn,
                state.checkOut,
                state.personCount,
                state.extraPersonCount,
                bookingInput,
            )()
        }
    }
}
