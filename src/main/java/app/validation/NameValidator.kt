package app.validation

/**
 * Checks of a name that the user typed.
 */
class NameValidator {
    enum class Status {
        SUCCESS,
        NO_DIGIT,
    }
}
