package app.common.result

import android.content.Context
import app.di.FormatUtils

/**
 * Resolves the message of this error, using [context] for resource-based errors.
 */
fun AppError.toMessage(context: Context): String = resolveMessage(this, context)

/**
 * Resolves the message of this error without a context. Throws for [AppError.ResourceError],
 * since its message can only be read through a context.
 */
fun AppError.toMessage(): String = resolveMessage(this, null)

fun resolveMessage(self: AppError, context: Context?): String {
    return when (self) {
        is AppError.ExceptionError -> self.toString()
        is AppError.MessageError -> self.message.toString()
        is AppError.MessageCodeError -> {
            val message = self.message
            // Append the code only if the message does not already carry one
            return if (message.contains("(کد ")) {
                message
            } else {
                // Wraps the code, formatted by FormatUtils.formatLocalized, in the same marker
                // the check above looks for, so resolving an already suffixed message adds nothing
                // more.
                message + String.format(" (کد %s) ", FormatUtils.formatLocalized(self.code))
            }
        }
        is AppError.ResourceError -> {
            // A null context throws IllegalArgumentException here.
            requireNotNull(context) {
                "message field is not accessible for `Error.Resource` " +
                    "variant because of null context. error=$self"
            }
            // The args are spread as format arguments for the resource string.
            context.getString(self.messageResId, *self.args)
        }
    }
}
