/*
 * Renders a dialog body with an icon beside a message built from HTML, a divider, and a bottom bar
 * holding two buttons. The HTML is first parsed into an Android Spanned. Its bold, italic,
 * underline and colour spans are then copied onto a Compose AnnotatedString at the same offsets.
 * The filled button, labelled by NormalButton, runs chooseNowCallback and then dismiss. The
 * outlined button, labelled by OutlinedButton, runs chooseDateCallback and then dismiss.
 */
package app.ui.components3

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.theme.OtgNormalButton
import app.theme.OtgNormalOutlinedButton
import app.theme.ThemeLocals
import app.ui2.OtgBottomAppBar
import icons.NightlyIcon

@Composable
fun DateChoiceDialog(
    html: String,
    chooseNowCallback: () -> Unit,
    chooseDateCallback: () -> Unit,
    dismiss: () -> Unit
) {
    ThemeLocals.provideColors() {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            Row(Modifier.padding(16.dp), Arrangement.Start, Alignment.CenterVertically) {
                // The icon is decorative, so its null content description makes accessibility
                // services skip it, and its tint comes from the current iconTint colour.
                Icon(
                    imageVector = NightlyIcon.icon,
                    contentDescription = null,
                    tint = LocalOtgColors.current.iconTint
                )
                Spacer(Modifier.width(8.dp))
                val boldWeight = FontWeight.Bold
                val italicFont = FontStyle.Italic

                // Parses the markup in compact mode, where block elements such as paragraphs are
                // separated by a single newline rather than a blank line.
                val str = HtmlCompat.fromHtml(
                    SpannableStringBuilder(html).toString(),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                Text(
                    // Carry the HTML spans over as AnnotatedString styles
                    text = buildAnnotatedString {
                        // The plain text is appended unchanged, so offsets read from the Spanned
                        // point at the same characters here; for example, <b>Hi</b> there yields
                        // "Hi there" with a bold span from 0 to 2.
                        append(str.toString())
                        // Asking for Any returns spans of every kind, but only the three kinds
                        // handled below are translated. Any other span, such as a link, is dropped
                        // and its text shows unstyled.
                        for (span in str.getSpans(0, str.length, Any::class.java)) {
                            val start = str.getSpanStart(span)
                            val end = str.getSpanEnd(span)
                            when (span) {
                                is StyleSpan -> when (span.style) {
                                    Typeface.BOLD -> addStyle(
                                        SpanStyle(
                                            fontWeight = boldWeight
                                        ), start, end
                                    )

                                    Typeface.ITALIC -> addStyle(
                                        SpanStyle(
                                            fontStyle = italicFont
                                        ), start, end
                                    )

                                    Typeface.BOLD_ITALIC -> addStyle(
                                        SpanStyle(
                                            fontWeight = boldWeight,
                                            fontStyle = italicFont
                                        ), start, end
                                    )
                                }
                                is UnderlineSpan -> addStyle(
                                    SpanStyle(
                                        textDecoration = TextDecoration.Underline
                                    ), start, end
                                )
                                is ForegroundColorSpan -> addStyle(
                                    SpanStyle(
                                        color = Color(span.foregroundColor)
                                    ), start, end
                                )
                            }
                        }
                    },
                    style = LocalTypography.current.bodyNr
                )
            }
            Divider()
            OtgBottomAppBar {
                // Both buttons have weight 1, so after the 8dp spacer they split the remaining
                // width of the bar in half. In each click handler the callback is called before
                // dismiss.
                OtgNormalButton(
                    modifier = Modifier.weight(1f),
                    content = NormalButton,
                    onClick = {
                        chooseNowCallback()
                        dismiss()
                    }
                )
                Spacer(Modifier.width(8.dp))
                // The outlined button sends the user to chooseDateCallback, and dismiss is called
                // after it.
                OtgNormalOutlinedButton(
                    modifier = Modifier.weight(1f),
                    content = OutlinedButton,
                    onClick = {
                        chooseDateCallback()
                        dismiss()
                    }
                )
            }
        }
    }
}
