package login.enterpassword

import feedback.PasswordError
import validation.PasswordValidator

// The numbers are string resource ids.
fun PasswordValidator.Rule.toButtonStyle(): PasswordError =
    when (this) {
        // The when must be exhaustive, so a new Rule won't compile until it is mapped here.
        PasswordValidator.Rule.VALID -> PasswordError.Blank()
        PasswordValidator.Rule.TOO_SHORT -> PasswordError.ErrorMessage(2131886806)
        PasswordValidator.Rule.NO_CAPITAL_LETTERS -> PasswordError.ErrorMessage(2131887193)
    }
