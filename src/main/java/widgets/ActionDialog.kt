package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A form's foot with a positive and a negative button, side by side or (stacked) one above the
 * other. While showProgress, the positive button shows a progress indicator and takes no click.
 */
@Composable
fun ActionDialog(
    positiveAction: String,
    negativeAction: String,
    stacked: Boolean,
    showProgress: Boolean,
    onPositiveAction: () -> Unit,
    onNegativeAction: () -> Unit,
) {
    val positive: @Composable (Modifier) -> Unit = { modifier ->
        Button(onClick = onPositiveAction, enabled = !showProgress, modifier = modifier) {
            if (showProgress) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            else Text(text = positiveAction)
        }
    }
    val negative: @Composable (Modifier) -> Unit = { modifier ->
        OutlinedButton(onClick = onNegativeAction, modifier = modifier) { Text(text = negativeAction) }
    }
    if (stacked) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            positive(Modifier.fillMaxWidth())
            negative(Modifier.fillMaxWidth())
        }
    } else {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            positive(Modifier.weight(1f))
            negative(Modifier.weight(1f))
        }
    }
}
