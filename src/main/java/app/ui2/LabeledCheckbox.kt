/*
 * Shows a label followed by a marker in a single Text: a colored asterisk when selected, an
 * optional note when not selected, and nothing after the space when disabled.
 */
package app.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.theme.LocalAppColors
import app.theme.LocalTypography

@Composable
fun LabeledCheckbox(
  modifier: Modifier = Modifier,
  label: String,
  selected: Boolean = true,
  enabled: Boolean = true,
  style: TextStyle = LocalTypography.current.bodyMd,
) {
  Text(
    text = buildAnnotatedString {
      append(label)
      // The space is appended even when enabled is false, so a disabled label ends with a trailing
      // space.
      append(" ")
      // Marks the label as required with a colored asterisk, or as optional.
      if (enabled) {
        if (selected) {
          withStyle(SpanStyle(color = LocalAppColors.current.requiredMark)) {
            append("*")
          }
        } else {
          // This part has no span style, so it takes the label text color.
          append("(اختیاری)")
        }
      }
    },
    modifier = modifier,
    color = LocalAppColors.current.labelText,
    style = style
  )
}
