/*
 * Shows a checkbox whose label holds a tappable link. The label is an annotated string in which
 * the first resource string gets a "terms" annotation and link styling, followed by a space and
 * the second string with neither. A tap calls onVisitConditionsClicked only if its character
 * offset lies inside the annotated span. Checking the box goes to onConditionChecked.
 */
package app.termscheckbox

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.OtgCheckbox

object TermsCheckbox {

    @Composable
    fun TermsCheckboxRow(
        modifier: Modifier,
        checked: Boolean,
        onConditionChecked: (Boolean) -> Unit,
        onVisitConditionsClicked: () -> Unit,
    ) {
        // buildAnnotatedString is inline, which lets the composable reads of colors and string
        // resources run inside its block.
        val annotatedString = buildAnnotatedString {
            val linkStyle = SpanStyle(
                color = LocalOtgColors.current.link,
                fontWeight = FontWeight.SemiBold,
                textDecoration = TextDecoration.Underline,
            )

            val readConditionsText =
                stringResource(id = R.string.textTermsAndCondition)
            val visitConditionsText =
                stringResource(id = R.string.textTermsAndConditionAction)

            append(readConditionsText)

            // The range is taken from the builder's length after the append; with an empty builder
            // and a 20-character text, start = 0 and end = 20.
            val start = length - readConditionsText.length
            val end = length

            // Only the tag and range matter here, because the click handler looks annotations up
            // by tag and ignores the empty value.
            addStringAnnotation(
                tag = "terms",
                annotation = "",
                start = start,
                end = end,
            )
            addStyle(style = linkStyle, start = start, end = end)

            // Text appended from here on lies outside the annotated range, so taps on it do
            // nothing.
            append(" ")
            append(visitConditionsText)
        }

        // The tap handler asks for "terms" annotations covering the single tapped offset and acts
        // on the first one found.
        OtgCheckbox(
            checked = checked,
            onCheckedChange = onConditionChecked,
            modifier = modifier,
            content = {
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = LocalTypography.current.bodyMd,
                    onClick = { offset ->
                        val result =
                            annotatedString.getStringAnnotations(
                                "terms",
                                offset,
                                offset,
                            ).firstOrNull()
                        if (result != null) onVisitConditionsClicked()
                    },
                )
            },
        )
    }
}
