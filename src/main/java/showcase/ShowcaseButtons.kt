/*
 * Renders a message line above a row of up to two buttons, each built from an optional
 * label-and-click pair. A null pair leaves out its button. The primary button is filled with
 * onPrimary text, and the secondary one inverts those colors.
 */
package showcase

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.ContentButton
import app.ui2.FilledContentButton

@Composable
fun ShowcaseButtons(
    text: String,
    primary: Pair<String, () -> Unit>?,
    secondary: Pair<String, () -> Unit>?
) {
    Column {
        Text(text, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The pair is destructured into its label and its click handler, and the handler goes
            // straight to the button.
            primary?.let { (text, onClick) ->
                FilledContentButton(
                    onClick,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.onPrimary)
                ) {
                    TextButtonLabelContent(text)
                }
            }
            // The spacer is added even when there is no primary button, so a lone secondary button
            // then starts 8 dp in.
            Spacer(Modifier.width(8.dp))
            // This button uses onPrimary as its background and primary as its content color, the
            // reverse of the filled button above.
            secondary?.let { (text, onClick) ->
                ContentButton(
                    onClick,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.onPrimary,
                        contentColor = MaterialTheme.colors.primary
                    )
                ) {
                    ButtonLabelContent(text)
                }
            }
        }
    }
}
