/*
 * Wraps a national-code check result whose success value may be null.
 */
package validation

import app.common.result.Result

data class NationalCodeValidation(
    val nationalCode: Result<String?>,
) {
    override fun toString(): String = "Validation(nationalCode=$nationalCode)"
}
