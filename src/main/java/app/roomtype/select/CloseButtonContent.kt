/*
 * Returns a composable that draws an IconButton with dialogIconLambda as its content; the
 * ForwardClick wrapper is remembered per onClose, so each click calls onClose.
 */
package app.roomtype.select

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

fun CloseButtonContent(onClose: () -> Unit): @Composable () -> Unit = {
    IconButton(
        onClick = remember(onClose) { ForwardClick(onClose) },
        content = RoomTypeDialogSingletons.dialogIconLambda
    )
}
