/*
 * Shows a bordered checkbox row bound to the caller's checked state, followed by an explanatory
 * sentence inside a SettingsRow. The checkbox keeps no state of its own: the caller owns isChecked
 * and receives each change through onToggleNightlyStatus. The sentence is built from five string
 * resources. The check-in hour is formatted into one of them, and two parts are drawn in the
 * accent colour.
 */
package app.datepicker

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.common.result.TimeOfDay
import app.common.time.formatHour
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.ui2.CheckboxRow
import app.ui2.SettingsRow

@Composable
fun NightlyToggleSection(
    isChecked: Boolean,
    onToggleNightlyStatus: (Boolean) -> Unit,
    checkInTime: TimeOfDay
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The border is applied before the padding added at the CheckboxRow call, so the 8 dp
        // inset lies inside the border.
        val borderedModifier = Modifier
            .fillMaxWidth()
            .border(1.dp, LocalOtgColors.current.primary, LocalOtgShapes.current.small)
        CheckboxRow(
            checked = isChecked,
            onCheckedChange = onToggleNightlyStatus,
            modifier = borderedModifier.padding(8.dp),
            content = CheckboxSingletons.checkboxLabelLambda
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The row is tinted with the primary colour, and its leading slot holds a shared icon
        // button lambda.
        SettingsRow(
            modifier = Modifier.fillMaxWidth(),
            color = LocalOtgColors.current.primary,
            content = {
                val intro = stringResource(2131886531)
                val highlightedIntro = stringResource(2131886532)
                val middle = stringResource(2131886533)
                val checkIn = stringResource(2131886534, formatHour(checkInTime.hour))
                val outro = stringResource(2131886535)
                val highlight = LocalOtgColors.current.accent
                // Sentence parts joined by spaces, two of them highlighted
                val text = buildAnnotatedString {
                    // Parts A, B, C, D and E produce "A B C D E", with B and D in the accent
                    // colour.
                    append(intro)
                    append(" ")
                    // withStyle applies the SpanStyle only to text appended inside its block, so
                    // the spaces that follow return to the base style.
                    withStyle(SpanStyle(color = highlight)) {
                        append(highlightedIntro)
                    }
                    append(" ")
                    append(middle)
                    append(" ")
                    withStyle(SpanStyle(color = highlight)) {
                        // Only the hour of checkInTime reaches the text, via formatHour.
                        append(checkIn)
                    }
                    append(" ")
                    append(outro)
                }
                Text(
                    text = text,
                    style = LocalTypography.current.bodySm
                )
            },
            leading = CheckboxSingletons.iconButtonLambda
        )
    }
}
