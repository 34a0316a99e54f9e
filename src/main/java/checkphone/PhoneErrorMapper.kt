/*
 * Turns a phone validation result into the error shown under the field: SUCCESS becomes Blank (no
 * message), and NO_DIGIT and INVALID each become a string resource message.
 */
package checkphone

import ir.cyvimex.app.R
import ir.cyvimex.auth_v2.validation.PasswordError
import ir.cyvimex.auth_v2.validation.PhoneValidator2.PhoneValidationResult

object PhoneErrorMapper {

    fun map(
        result: PhoneValidationResult
    ): PasswordError =
        when (result) {
            PhoneValidationResult.SUCCESS ->
                PasswordError.Blank

            PhoneValidationResult.NO_DIGIT ->
                PasswordError.ErrorMessage(R.string.hint_need_digit)

            PhoneValidationResult.INVALID ->
                PasswordError.ErrorMessage(R.string.error_invalid_phone)
        }
}
