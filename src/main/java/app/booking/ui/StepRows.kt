/*
 * Draws a clickable header row for a step: a coloured dot, a numbered title on the left, and a
 * count with a chevron pushed to the right edge. The caller owns the expanded flag and the click
 * handler. The row only turns the chevron to match expanded and forwards taps through
 * noRippleClickable.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import icons2.ChevronDownIcon
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui.util.noRippleClickable
import app.util.capitalizeFirst

object StepRows {

    @Composable
    fun StepRow(
        modifier: Modifier = Modifier,
        stepName: String,
        text: String,
        position: Int,
        expanded: Boolean,
        onClick: () -> Unit
    ) {
        Column(modifier = modifier) {
            // Height is fixed at 40dp. The background is applied before the padding, so the
            // secondary colour fills the full width, including the 16dp side insets.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(LocalOtgColors.current.backgroundSecondary)
                    .padding(horizontal = 16.dp)
                    .noRippleClickable { onClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Step indicator dot
                Box(
                    Modifier
                        .padding(start = 16.dp)
                        .size(9.dp)
                        .clip(CircleShape)
                        .background(LocalOtgColors.current.indicator)
                )

                Spacer(Modifier.width(9.dp))

                // Puts text before stepName, so text "2" and stepName "Rooms" give "2. Rooms".
                Text(
                    text = "$text. $stepName",
                    style = LocalTypography.current.buttonSm
                )

                // The weighted spacer takes all leftover width, pushing the count and chevron to
                // the row's end.
                Spacer(Modifier.weight(1f))

                Row(
                    modifier = Modifier.padding(end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = capitalizeFirst("$text ${stringResource(R.string.out_of)} $position"),
                        style = LocalTypography.current.buttonSm
                    )

                    Spacer(Modifier.width(6.dp))

                    // Turns straight to 180 degrees when expanded, with no animation, unlike the
                    // chevron in SelectDropdown.
                    Icon(ChevronDownIcon.icon, "",
                        modifier = Modifier.size(16.dp, 9.dp).rotate(if (expanded) 180f else 0f))
                }
            }
        }

    }
}
