/*
 * Builds an icon button whose click wrapper is remembered per onClick, so a new CallbackInvoker is
 * created only when onClick changes.
 */
package obsabex

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

fun RememberedClickable(onClick: () -> Unit): @Composable () -> Unit = {
    IconButton(
        onClick = remember(onClick) { CallbackInvoker(onClick) },
        content = ButtonComposables.iconContent,
    )
}
