package app.ui2

import androidx.compose.runtime.Composable
import ui.ConfirmButtons

/**
 * A dialog's two buttons side by side (the sheets' `ConfirmButtons`): the confirm button ([title])
 * calls [onConfirmClick], the outlined one ([content]) calls [onCloseClick].
 */
@Composable
fun DialogButtons(
    title: String,
    content: String,
    onConfirmClick: () -> Unit,
    onCloseClick: () -> Unit,
) = ConfirmButtons(title, content, onConfirmClick, onCloseClick)
