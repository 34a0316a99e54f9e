package ir.cyvimex.auth_v2.validation

import android.content.Context
import androidx.annotation.StringRes

/**
 * The error text shown under a field: Blank for none, or a string resource.
 */
sealed class PasswordError {
    object Blank : PasswordError() {
        operator fun invoke(): Blank = this
    }

    data class ErrorMessage(@StringRes val resId: Int) : PasswordError()

    /** The text to show; empty for Blank. */
    fun asString(context: Context): String = when (this) {
        is Blank -> ""
        is ErrorMessage -> context.getString(resId)
    }
}
