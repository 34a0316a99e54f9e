/*
 * Supplies three composable slots: a title that joins four string resources, with two of them in
 * bold colors, a button label, and an error icon. Colors and typography come from composition
 * locals, so each slot must run inside a theme that provides them.
 */
package pelvemex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.theme.LocalAppColors as LocalColors
import app.theme.LocalTypography
import icons2.ErrorIcon

internal val titleContent: @Composable () -> Unit = {
    // Plain text with two highlighted parts.
    val text = buildAnnotatedString {
        append(stringResource(2131887246))
        // Explicit spaces separate the resource strings, because they are appended back to back.
        append(" ")
        withStyle(SpanStyle(color = LocalColors.current.accent, fontWeight = FontWeight.Bold)) {
            append(stringResource(2131887247))
            append(" ")
        }
        append(stringResource(2131887248))
        append(" ")
        // The second highlight uses the link color instead of the accent color, and no trailing
        // space follows it.
        withStyle(SpanStyle(color = LocalColors.current.link, fontWeight = FontWeight.Bold)) {
            append(stringResource(2131887249))
        }
    }
    Text(
            text = text,
            color = LocalColors.current.primary,
            style = LocalTypography.current.bodyXl
    )
}

internal val outlinedButtonContent: @Composable RowScope.() -> Unit = {
    Text(
            text = stringResource(2131886790),
            color = LocalColors.current.primary,
            style = LocalTypography.current.bodyLg
    )
}

internal val iconContent: @Composable () -> Unit = {
    Image(imageVector = ErrorIcon, contentDescription = null)
}
