package ir.cyvimex.auth_v2.validation

/**
 * Checks of a phone number that the user typed.
 */
class PhoneValidator2 {
    enum class PhoneValidationResult {
        SUCCESS,
        NO_DIGIT,
        INVALID,
    }
}
