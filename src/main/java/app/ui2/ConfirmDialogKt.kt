/*
 * Shows a card with a header row of caller content and a close icon, a title, an optional
 * description and up to two text actions below. The card keeps no state. Each tap only calls its
 * callback: the close icon calls onDismiss, and the two actions call onConfirm and onSecondary.
 * Whether the dialog stays visible is up to the caller. Digits in the title and description are
 * converted by toPersianDigits, but the action labels are shown as passed.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import icons2.CloseIcon.CloseIcon
import app.theme.AppTheme.colors
import app.theme.AppTheme.shapes
import app.theme.AppTheme.typography
import app.common.text.toPersianDigits

@Composable
fun ConfirmDialog(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    title: String?,
    description: String? = null,
    confirmText: String = "\u0627\u062f\u0627\u0645\u0647",
    secondaryText: String = "\u0648\u0631\u0648\u062f | \u062b\u0628\u062a \u200c\u0646\u0627\u0645",
    showConfirm: Boolean = true,
    showSecondary: Boolean = true,
    onConfirm: () -> Unit = {},
    onSecondary: () -> Unit = {},
    onDismiss: () -> Unit
) {
    // The order of modifiers matters: the first 2dp padding sits outside the border, clip comes
    // before background so the fill follows the rounded shape, and the last 8dp is inner spacing.
    Column(
        modifier = modifier
            .padding(2.dp)
            .border(
                width = 1.dp,
                color = colors.borderColor,
                shape = shapes.medium
            )
            .clip(shapes.medium)
            .fillMaxWidth()
            .background(colors.backgroundColor)
            .padding(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {

            content()
            // The weighted spacer takes all leftover width, which pushes the close icon to the
            // row's end whatever size the content is.
            Spacer(modifier = Modifier.weight(1f))

            // Because clickable comes before padding, the tappable area includes the 8dp around
            // the icon.
            Icon(
                imageVector = CloseIcon,
                contentDescription = null,
                modifier = Modifier
                    .clickable { onDismiss() }
                    .padding(8.dp),
                tint = colors.iconColor
            )

        }
        Spacer(modifier = Modifier.height(4.dp))
        // Only a null title uses the string resource. An empty title still renders as empty text,
        // unlike the description, which is hidden when blank.
        Text(
            text = title?.toPersianDigits() ?: stringResource(2131886191),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = colors.titleColor,
            style = typography.buttonMd
        )
        Spacer(modifier = Modifier.height(4.dp))

        // When this is skipped, the spacers around it remain, leaving a 12dp gap.
        if (!description.isNullOrBlank()) {
            Text(
                text = description.toPersianDigits(),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = colors.descriptionColor,
                style = typography.captionMd
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showConfirm) {
                // The horizontal padding comes before clickable, so those 8dp margins are not
                // tappable, but the inner 4dp is.
                Text(
                    text = confirmText,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clickable { onConfirm() }
                        .padding(4.dp),
                    color = colors.accentColor,
                    style = typography.buttonSm
                )
            }
            if (showSecondary) {
                Text(
                    text = secondaryText,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clickable { onSecondary() }
                        .padding(4.dp),
                    color = colors.titleColor,
                    style = typography.buttonSm
                )
            }
        }
    }
}
