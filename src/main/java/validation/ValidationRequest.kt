/*
 * Holds one check result per form field; the list and delivery flags are typed Result.Success, so
 * they can never hold a failure.
 */
package validation

import app.common.result.Result

data class ValidationRequest(
    val firstName: Result<String>,
    val lastName: Result<String>,
    val nationalCode: Result<String>,
    val phoneNumber: Result<String>,
    val mail: Result<String>,
    val saveToList: Result.Success<Boolean>,
    val sendViaSms: Result.Success<Boolean>,
    val sendViaMail: Result.Success<Boolean>,
) {
    /**
     * Prints as Validation(...) rather than the class name.
     */
    override fun toString(): String =
        "Validation(firstName=$firstName, lastName=$lastName, nationalCode=$nationalCode, phoneNumber=$phoneNumber" +
            ", mail=$mail, saveToList=$saveToList, sendViaSms=$sendViaSms, sendViaMail=$sendViaMail)"
}
