/*
 * Renders a checkable row: a checkbox with a title, an optional subtitle, and below them a slot
 * that by default holds an animated text field for a description. The caller owns the checked
 * state and the description text. The row only reports a requested toggle through onCheckChanged
 * and edits through onInputChange, so it redraws only when the caller passes new values.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.ui2.OtgCheckbox

@Composable
fun CheckboxRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    description: String? = null,
    isSubtitle: Boolean = false,
    isChecked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    hint: String? = null,
    onInputChange: ((String) -> Unit)? = null,
    // By default shows a text field for the description while the box is checked.
    content: @Composable () -> Unit = {
        if (description != null)
            AnimatedVisibility(isChecked) {
                Spacer(modifier = Modifier.height(6.dp))
                // With no hint, the placeholder is a fixed text followed by title. When
                // onInputChange is null, edits are dropped and the field keeps showing
                // description.
                TextField(
                    placeholder = hint ?: "توضیحات $title",
                    value = description,
                    onTextChange = { onInputChange?.invoke(it) }
                )
            }
    }
) {
    // Padding comes before clip and clickable, so the tap area and its clipped shape sit inside
    // the 8dp margins. A tap anywhere in the column asks for the opposite of isChecked.
    Column(
        modifier
            .padding(horizontal = 8.dp)
            .padding(top = 8.dp)
            .clip(LocalOtgShapes.current.small)
            .clickable { onCheckChanged(!isChecked) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkbox ignores the value it is given and sends !isChecked, the same request as
            // tapping the column.
            OtgCheckbox(
                checked = isChecked,
                onCheckedChange = { onCheckChanged(!isChecked) },
            ) {
                // The title colour follows isSubtitle, not isChecked.
                Text(
                    text = title, style = LocalTypography.current.bodyNr,
                    color = if (isSubtitle) LocalAppColors.current.selectedText else LocalAppColors.current.unselectedText
                )
            }

        }
        if (!subtitle.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = subtitle,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                color = LocalAppColors.current.textSecondary,
                style = LocalTypography.current.bodySm
            )
            Spacer(modifier = Modifier.height(8.dp))

        }
        // This spacer is always added. With a subtitle, the gap between it and content is 8 + 6 =
        // 14dp; without one, content sits 6dp below the checkbox row.
        Spacer(modifier = Modifier.height(6.dp))
        content()
    }


}
