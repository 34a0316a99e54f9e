package app.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

/**
 * A field's label; a required field's label ends with a star in the error colour, a disabled one
 * is drawn in the disabled colour.
 */
@Composable
fun FieldLabel(modifier: Modifier, label: String, enabled: Boolean, required: Boolean) {
    val colors = LocalAppColors.current
    Text(
        text = buildAnnotatedString {
            append(label)
            if (required) withStyle(SpanStyle(color = colors.error)) { append(" *") }
        },
        modifier = modifier,
        color = if (enabled) colors.textPrimary else colors.disabledContent,
        style = LocalAppTypography.current.captionLg,
    )
}
