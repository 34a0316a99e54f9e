/*
 * Shows a form field label followed by an optional secondary description. The title row appends a
 * space and then either a red asterisk for required fields or the localized optional suffix. Below
 * it, plain text takes precedence over annotated text. Nothing is drawn beneath the label when
 * both are null or empty.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.LocalAppColors
import app.theme.LocalTypography

@Composable
fun TitledTextRow(
    modifier: Modifier = Modifier,
    title: String,
    text: String? = null,
    annotatedText: AnnotatedString? = null,
    showRequired: Boolean = true,
) {
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                style = LocalTypography.current.displayMedium.copy(fontSize = 16.sp),
                text = buildAnnotatedString {
                    append(title)
                    // The space is appended in both branches. For example, title "Name" renders as
                    // "Name *", or as "Name " followed by the optional suffix.
                    append(" ")
                    if (showRequired) {
                        withStyle(SpanStyle(color = LocalAppColors.current.error)) {
                            append("*")
                        }
                    } else {
                        // stringResource is a composable call. It is allowed here because
                        // buildAnnotatedString is inline and runs during composition.
                        append(stringResource(R.string.field_optional_suffix))
                    }
                }
            )
        }

        // When text is non-empty, annotatedText is ignored even if it is also given. For example,
        // text "" with annotatedText "Note" falls through to the second branch.
        if (!text.isNullOrEmpty()) {
            // The 2 dp gap is drawn only together with a description, so a label on its own has no
            // trailing space.
            Spacer(Modifier.height(Dp(2f)))
            Text(
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                overflow = TextOverflow.Ellipsis,
                style = LocalTypography.current.bodySm,
                text = text,
            )
        } else if (annotatedText != null && annotatedText.text.isNotEmpty()) {
            Spacer(Modifier.height(Dp(2f)))
            // Same color, alignment, overflow and style as the plain branch, so the two differ
            // only in the spans carried by annotatedText.
            Text(
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                overflow = TextOverflow.Ellipsis,
                style = LocalTypography.current.bodySm,
                text = annotatedText,
            )
        }
    }
}
