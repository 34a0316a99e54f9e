package app.validation

/**
 * Checks of a password that the user typed.
 */
class PasswordValidator {
    enum class ValidationError {
        Blank,
        TooShort,
        None,
    }

    /** Blank for an empty or whitespace-only password, TooShort under MIN_LENGTH characters. */
    fun validate(password: String): ValidationError = when {
        password.isBlank() -> ValidationError.Blank
        password.length < MIN_LENGTH -> ValidationError.TooShort
        else -> ValidationError.None
    }

    /** A password's state as app/auth/ui/ButtonStyle maps it to the field's error. */
    enum class PasswordStatus {
        BLANK,
        TOO_SHORT,
    }

    companion object {
        const val MIN_LENGTH = 6
    }
}
