/*
 * Shows an icon button that runs the given callback on tap, with SheetContentIcons.buttonContent
 * as its content.
 */
package app.calendar2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
fun SheetContent(
    bottomSheetContent: (() -> Unit)
) {
    IconButton(
        onClick = bottomSheetContent,
        content = SheetContentIcons.buttonContent,
    )
}
