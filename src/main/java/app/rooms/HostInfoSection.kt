/*
 * Draws a bordered, rounded row 54dp high. On the left are a text label, an info icon and a
 * tooltip, and on the right is a text button that calls onClick. A single remembered tooltip state
 * is shared by the icon and the tooltip, so they show and hide the same popup. The button's ripple
 * colour is set through LocalIndication so that it matches the theme's primary colour.
 */
package app.rooms

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui2.PlainButton
import app.theme.LocalAppColors
import app.theme.LocalTypography
import ui.tooltip.Tooltip
import ui.tooltip.rememberTooltipState

@Composable
public fun HostInfoSection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Remembered so visibility survives recomposition. Both toggle lambdas below read and change
    // this same instance.
    val tooltipState = rememberTooltipState()

    // Modifier order matters here. The border is drawn first, then clip cuts the content to the
    // same 6dp rounded shape, and the padding is applied last so the children sit 16dp inside the
    // outline.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(54.dp)
            .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(6.dp))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this inner row all the width left over after the button, which pushes
        // the button to the far end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "کارت مهمان",
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.bodyMd,
            )

            // Keeps an 8dp gap between the label and the info icon.
            Spacer(modifier = Modifier.width(8.dp))

            // Both the icon and the tooltip itself toggle the tooltip's visibility
            IconButton(
                modifier = Modifier.size(17.dp),
                onClick = {
                    if (tooltipState.isVisible.value) tooltipState.dismiss() else tooltipState.show()
                },
                content = ButtonContents.textContent
            )

            // The tooltip sits in the same inner row, right after the icon, and is driven by
            // tooltipState.
            Tooltip(
                state = tooltipState,
                modifier = Modifier.clickable(onClick = {
                    if (tooltipState.isVisible.value) tooltipState.dismiss() else tooltipState.show()
                }),
                content = ButtonContents.tooltipContent,
            )
        }

        // The primary-coloured ripple is provided as LocalIndication only inside this block, so it
        // does not affect the rest of the row.
        CompositionLocalProvider(
            LocalIndication provides ripple(color = LocalAppColors.current.primary)
        ) {
            // Tapping forwards to the section's onClick, which defaults to an empty lambda.
            PlainButton(
                onClick = { onClick() },
                content = ButtonContents.textButtonContent
            )
        }
    }
}
