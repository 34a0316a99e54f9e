package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A dialog's two buttons side by side: the filled confirm button ([title]) calls [onConfirmClick],
 * the outlined one ([content]) calls [onCloseClick].
 */
@Composable
fun DialogButtons(
    title: String,
    content: String,
    onConfirmClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        PrimaryButton(title = title, onClick = onConfirmClick, modifier = Modifier.weight(1f))
        PrimaryButton(title = content, onClick = onCloseClick, modifier = Modifier.weight(1f), isOutlined = true)
    }
}
