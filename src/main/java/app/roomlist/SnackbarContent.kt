/*
 * Wraps snackbarData for content; it must be non-null when the wrapper runs.
 */
package app.roomlist

import androidx.compose.runtime.Composable

fun SnackbarContent(
    snackbarData: SnackbarData<Any?>?,
    content: @Composable (SnackbarData<Any?>) -> Unit
): @Composable (() -> Unit) = {
    content(snackbarData!!)
}
