/*
 * Maps each ValidationResult to a PasswordError: NO_DIGIT and LESS_THAN_SEVEN become an
 * ErrorMessage with their own string resource, and SUCCESS becomes Blank. The when has no else
 * branch, so adding a new result value stops this from compiling until it is mapped here.
 */
package login.ui

import ir.cyvimex.app.R
import ir.cyvimex.auth_v2.validation.PasswordError
import ir.cyvimex.auth_v2.validation.PhoneValidator.ValidationResult

object StyleMapper {

    fun toStyle(result: ValidationResult): PasswordError {
        return when (result) {
            ValidationResult.NO_DIGIT -> PasswordError.ErrorMessage(R.string.sign_up_error_otp_code_empty)
            ValidationResult.LESS_THAN_SEVEN -> PasswordError.ErrorMessage(R.string.sign_up_error_otp_code_incorrect)
            ValidationResult.SUCCESS -> PasswordError.Blank()
        }
    }
}
