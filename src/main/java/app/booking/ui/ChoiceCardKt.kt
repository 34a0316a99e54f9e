/*
 * Draws a fixed 70dp white bar topped by a thin divider, holding two equal-width buttons side by
 * side. The left button is outlined, shows subtitle and calls onSecondaryClick. The right button
 * is filled, shows title and calls onPrimaryClick. The caller owns all state: enabled controls
 * only the left button and selected controls only the right one.
 */
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import androidx.compose.material3.Button as AppButton

@Composable
fun ChoiceCard(
    modifier:          Modifier,
    title:             String,
    subtitle:          String,
    selected:          Boolean        = true,
    enabled:           Boolean        = true,
    onPrimaryClick:    () -> Unit,
    onSecondaryClick:  () -> Unit
) {
    val colors = LocalAppColors.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .height(70.dp)
    ) {
        // Divider line along the top edge of the card
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.outline)
        )

        // Below the 1dp divider, 69dp of the 70dp remain; the 10dp top and bottom padding leaves
        // 49dp, which both buttons fill through fillMaxHeight.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            // Equal 1f weights split the width evenly after the 32dp horizontal padding and the
            // 8dp gap. The border and text color switch together from primary to outline when
            // enabled is false.
            AppButton(
                onClick = { onSecondaryClick() },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                enabled = enabled,
                border = BorderStroke(1.dp, if (enabled) colors.primary else colors.outline),
            ) {
                Text(
                    text = subtitle,
                    color = if (enabled) colors.primary else colors.outline,
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // This button is enabled by selected, not by enabled, so it can stay clickable while
            // the left button is off. When disabled it turns white with outline-colored text.
            AppButton(
                onClick = { onPrimaryClick() },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                enabled = selected,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.accent,
                    contentColor = Color.White,
                    disabledContainerColor = Color.White,
                    disabledContentColor = colors.outline,
                ),
            ) {
                Text(text = title)
            }
        }
    }
}
