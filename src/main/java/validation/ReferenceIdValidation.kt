/*
 * Wraps a reference-id check result; toString labels it simply Validation.
 */
package validation

import app.common.result.Result

data class ReferenceIdValidation(
    val referenceId: Result<String>
) {
    override fun toString(): String = "Validation(referenceId=$referenceId)"
}
