/*
 * Renders a message item in one of two layouts, chosen by the boolean composition local
 * LocalColors. Button only picks the branch. ContentBlock shows an optional icon, a title,
 * secondary text and an optional slot, and ignores onClick. ActionButton shows a title and an
 * optional action button, and ignores icon and content. In both layouts the caller's modifier goes
 * on the outer Column.
 */
package message

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.OtgButton
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.ThemeLocals.LocalColors

@Composable
fun Button(
    text: String,
    icon: ImageVector? = null,
    label: String? = null,
    onClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // True picks the content layout and false picks the button layout, so the same arguments can
    // render quite differently depending on the ambient value.
    if (LocalColors.current) {
        ContentBlock(text, icon, label, content, modifier)
    } else {
        ActionButton(text, label, onClick, modifier)
    }
}

@Composable
fun ContentBlock(
    text: String,
    icon: ImageVector?,
    label: String?,
    content: (@Composable () -> Unit)?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))

        // Icon
        icon?.let {
            Image(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )
        }

        // This gap is added even when icon is null, so without an icon the title still sits 40dp
        // (16 + 24) below the top.
        Spacer(Modifier.height(24.dp))

        Text(
            text = text,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.headerMd
        )

        // A null label becomes an empty Text rather than being skipped, so this 8dp gap and the
        // secondary line's slot stay in the layout either way.
        Spacer(Modifier.height(8.dp))

        // center text
        Text(
            text = label.orEmpty(),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.bodySm
        )

        // The 16dp gap belongs to the slot, so a null content leaves no trailing space.
        if (content != null) {
            Spacer(Modifier.height(16.dp))
            content()
        }
    }
}

@Composable
fun ActionButton(
    text: String,
    label: String?,
    onClick: (() -> Unit)?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(24.dp))

        Row {
            // The Text takes weight(1f) between two fixed 36dp spacers, so it fills the remaining
            // row width with an equal inset on each side.
            Spacer(Modifier.width(36.dp))

            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleSmall
            )

            Spacer(Modifier.width(36.dp))
        }

        Spacer(Modifier.height(24.dp))

        // The button and its 64dp bottom gap appear only when both label and onClick are non-null.
        // If either is missing, the column ends after the 24dp spacer.
        if (label != null && onClick != null) {
            OtgButton(onClick = onClick) {
                Text(text = label)
            }
            Spacer(Modifier.height(64.dp))
        }
    }
}
