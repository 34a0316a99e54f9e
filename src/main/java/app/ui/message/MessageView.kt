/*
 * Draws a message centred in a padded column and, only when an action label is given, a text
 * button under it that runs the caller's callback.
 */
package app.ui.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A centred message with one action under it, e.g. an error and its retry; without actionText,
 * the message alone.
 */
@Composable
fun MessageView(
    message: String,
    actionText: String? = null,
    onAction: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TextAlign.Center centres each wrapped line inside the text, while the column's alignment
        // only centres the text block as a whole.
        Text(text = message, textAlign = TextAlign.Center)
        // With actionText null, both the spacer and the button are left out, so the default no-op
        // onAction is never reached.
        if (actionText != null) {
            Spacer(Modifier.height(8.dp))
            TextButton(onClick = onAction) {
                Text(text = actionText)
            }
        }
    }
}
