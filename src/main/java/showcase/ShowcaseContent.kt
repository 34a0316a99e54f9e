/*
 * Stacks the showcase header above a row of up to two buttons. Each button is driven by an
 * optional label-and-callback pair, and a null pair leaves its button out. The primary action uses
 * the filled content button with text-button colors. The secondary action uses the content button
 * with the theme's primary and onPrimary colors swapped. Only the content color is set for the
 * primary button, so the other text-button defaults still apply.
 */
package showcase

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.ShowcaseHeader
import app.ui2.ContentButton as OtgButton
import app.ui2.FilledContentButton as OtgTextButton

@Composable
internal fun ShowcaseContent(
    primaryAction: Pair<String, () -> Unit>?,
    secondaryAction: Pair<String, () -> Unit>?,
) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        ShowcaseHeader()
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (primaryAction != null) {
                // The pair is destructured so the first value becomes the label and the second the
                // click handler.
                val (label, onClick) = primaryAction
                OtgTextButton(
                    onClick = onClick,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.onPrimary),
                    content = { TextButtonContent(label) }
                )
            }
            // This spacer is not conditional, so the 8dp gap remains even when one or both actions
            // are null.
            Spacer(modifier = Modifier.width(8.dp))
            if (secondaryAction != null) {
                val (label, onClick) = secondaryAction
                // onPrimary is used as the fill and primary as the text, which inverts the usual
                // primary button coloring.
                OtgButton(
                    onClick = onClick,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.onPrimary,
                        contentColor = MaterialTheme.colors.primary
                    ),
                    content = { ButtonContent(label) }
                )
            }
        }
    }
}
