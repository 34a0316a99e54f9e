package login.enterpassword

import app.validation.NameValidator
import app.validation.PasswordValidator
import ir.cyvimex.app.R
import ir.cyvimex.auth_v2.validation.PasswordError

// The numbers are string resource ids.
fun PasswordValidator.ValidationError.toPasswordError(): PasswordError =
    when (this) {
        // The when must be exhaustive, so a new ValidationError won't compile until it is mapped here.
        PasswordValidator.ValidationError.None -> PasswordError.Blank()
        PasswordValidator.ValidationError.TooShort -> PasswordError.ErrorMessage(2131886806)
        PasswordValidator.ValidationError.Blank -> PasswordError.ErrorMessage(2131887193)
    }

/** A blank name shows that the name is needed. */
fun NameValidator.Status.toButtonStyle(): PasswordError =
    when (this) {
        NameValidator.Status.SUCCESS -> PasswordError.Blank()
        NameValidator.Status.NO_DIGIT -> PasswordError.ErrorMessage(R.string.error_name_required)
    }
