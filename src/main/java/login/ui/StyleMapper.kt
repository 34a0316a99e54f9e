package login.ui

import form.PasswordError
import validation.PhoneValidator.ValidationResult

object StyleMapper {

    /**
     * The when covers every ValidationResult, so adding a result breaks compilation here.
     */
    fun toStyle(result: ValidationResult): PasswordError {
        return when (result) {
            ValidationResult.EMPTY -> PasswordError.ErrorMessage(R.string.sign_up_error_otp_code_empty)
            ValidationResult.INCORRECT -> PasswordError.ErrorMessage(R.string.sign_up_error_otp_code_incorrect)
            ValidationResult.SUCCESS -> PasswordError.Blank()
        }
    }
}
