/*
 * Lays out a labelled counter row. On the left are the title, with a red asterisk when required,
 * and an optional one-line subtitle; on the right, NumberFieldLabel shows the value with any
 * suffix. value, maxValue and onValueChange pass straight through to NumberFieldLabel, so this
 * function keeps no state and the caller must feed each new value back in. An optional hint sits
 * under the whole row.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.FormatUtils
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui2.NumberFieldLabel

@Composable
fun NumberField(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    hint: String? = null,
    required: Boolean = false,
    value: Int,
    suffix: String? = null,
    maxValue: Int? = null,
    onValueChange: (Int) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text column whatever width the spacer and label leave, which
            // keeps the label at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = buildAnnotatedString {
                        append(title)
                        // required fields get a trailing asterisk in the error colour
                        if (required) {
                            withStyle(SpanStyle(color = LocalAppColors.current.error)) {
                                append(" *")
                            }
                        }
                    },
                    style = LocalAppTypography.current.bodyMd,
                )
                if (subtitle != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Limited to one line with an ellipsis, so a long subtitle is cut off rather
                    // than wrapping.
                    Text(
                        text = subtitle,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Justify,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalAppTypography.current.captionMd,
                    )
                }
            }
            Spacer(modifier = Modifier.width(4.dp))
            // For example, value 3 with suffix "nights" gives "3 nights", which localizeDigits
            // then formats for display. Without a suffix, only the number is shown.
            val displayText = if (suffix != null) "$value $suffix" else "$value"
            NumberFieldLabel(
                value = value,
                maxValue = maxValue,
                onValueChange = onValueChange,
                text = FormatUtils.localizeDigits(displayText),
            )
        }
        // The hint sits below the row rather than inside it, so it spans the full column width and
        // not just the text column.
        if (hint != null) {
            Text(
                text = hint,
                textAlign = TextAlign.Justify,
                style = LocalAppTypography.current.captionMd,
            )
        }
    }
}
