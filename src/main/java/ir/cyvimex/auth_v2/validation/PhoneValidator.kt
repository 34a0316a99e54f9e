package ir.cyvimex.auth_v2.validation

/**
 * Checks of a one-time code that the user typed.
 */
class PhoneValidator {
    enum class ValidationResult {
        SUCCESS,
        NO_DIGIT,
        LESS_THAN_SEVEN,
    }
}
