/*
 * Renders the dialog in the IDE preview with a do-nothing close handler.
 */
package ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun CloseDialogPreview() {
    CloseDialog(
        onCloseClick = ::EmptyLambda,
    )

}
