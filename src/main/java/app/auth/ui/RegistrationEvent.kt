/*
 * Describes the registration form's user events: edits to each text field, dismissal and
 * submission, each edit carrying the field's new text.
 */
package app.auth.ui

sealed class RegistrationEvent {
    data class NameChanged(val value: String) : RegistrationEvent()
    data class LastNameChanged(val value: String) : RegistrationEvent()
    object Dismissed : RegistrationEvent()
    data class RepeatedPasswordChanged(val value: String) : RegistrationEvent()
    data class PasswordChanged(val value: String) : RegistrationEvent()
    /**
     * The phone number comes with the submit event, since no event here edits it.
     */
    data class Submit(val phoneNumber: String) : RegistrationEvent()
}
