package app.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.common.result.AppError
import app.common.result.toMessage

/**
 * The text shown for [error]: its message, read through the context so resource errors resolve
 * too. No error gives an empty text.
 */
@Composable
fun resolveText(error: AppError?): String {
    val context = LocalContext.current
    return error?.toMessage(context) ?: ""
}
