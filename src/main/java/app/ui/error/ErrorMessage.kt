package app.ui.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.common.result.AppError
import app.common.result.toMessage

/**
 * The text shown for an error, read with the composition's context.
 */
@Composable
fun errorMessage(error: AppError): String = error.toMessage(LocalContext.current)
