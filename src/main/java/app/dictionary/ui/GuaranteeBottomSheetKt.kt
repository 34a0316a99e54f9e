/*
 * Draws a guarantee section: a title and subtitle, then a bordered row with a shield icon, a label
 * and a button that hands control back to the caller through onShowRoomGuaranteeBottomSheet. The
 * composable emits a leading spacer, the column, a trailing spacer and a divider as siblings, so
 * the caller's layout decides how they stack. The icon vector is read from CalendarIcons.icon and
 * built only when that holder is null, then stored there for later compositions. Colors, shapes
 * and text styles all come from the Otg composition locals.
 */
package app.dictionary.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import icons3.CalendarIcons

@Composable
fun GuaranteeBottomSheet(
    modifier: Modifier,
    roomTitle: String,
    roomSubtitle: String,
    onShowRoomGuaranteeBottomSheet: () -> Unit,
) {

    // Adds 6 dp side padding after whatever the caller put in modifier; the Divider at the end
    // takes the caller's modifier without this padding, so it runs 6 dp wider on each side than
    // the column's content.
    val itemModifier = modifier.padding(horizontal = 6.dp)
    val typography = LocalTypography.current
    // This spacer and the one at the end are siblings of the Column, not its children, so they
    // only add vertical gaps if the parent stacks its children vertically.
    Spacer(modifier = Modifier.height(20.dp))
    Column(
        modifier = itemModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // TextAlign.Justify spreads words only on lines that wrap; a single-line title, or the
        // last line of a longer one, stays at the start edge.
        Text(
                text = roomTitle,
                style = typography.headerSm,
                color = LocalOtgColors.current.textPrimary,
                textAlign = TextAlign.Justify,
            )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
                text = roomSubtitle,
                style = typography.captionSm,
                color = LocalOtgColors.current.textSecondary,
                textAlign = TextAlign.Justify,
            )
        Spacer(modifier = Modifier.height(12.dp))
        // The border comes before the padding in the chain, so the outline hugs the full row width
        // and the 16 by 8 dp inset sits inside it.
        Row(
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, LocalOtgColors.current.border, LocalOtgShapes.current.medium)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The shield icon is built once and then reused from the cache.
            var groupIcon = CalendarIcons.icon
            if (groupIcon == null) {
                // The viewport of 18 by 20 equals the default size of 18 by 20 dp, so one path
                // unit maps to one dp and the Image below shows the vector unscaled.
                groupIcon = ImageVector.Builder(
                    name = "Group",
                    defaultWidth = 18.dp,
                    defaultHeight = 20.dp,
                    viewportWidth = 18f,
                    viewportHeight = 20f,
                ).apply {
                    // This path carries two closed contours, an outer and an inner outline, filled
                    // together under the builder's default fill rule, so how the inner outline
                    // affects the fill depends on their winding.
                    path(fill = SolidColor(Color(0xFF48484E))) {
                        moveTo(17.5101f, 3.72f)
                        curveTo(17.3401f, 3.3f, 17.0701f, 2.93f, 16.7201f, 2.64f)
                        curveTo(16.3301f, 2.31f, 15.8801f, 2.15f, 15.0501f, 1.86f)
                        lineTo(9.8101f, 0.23f)
                        curveTo(9.2901f, 0.07f, 8.7301f, 0.07f, 8.2101f, 0.23f)
                        lineTo(2.9301f, 1.87f)
                        curveTo(2.1301f, 2.16f, 1.6801f, 2.31f, 1.2901f, 2.64f)
                        curveTo(0.9401f, 2.93f, 0.6601f, 3.31f, 0.5001f, 3.72f)
                        curveTo(0.3101f, 4.2f, 0.3101f, 4.65f, 0.3101f, 5.48f)
                        verticalLineTo(9.9f)
                        curveTo(0.3101f, 14.84f, 5.6101f, 18.31f, 7.8901f, 19.57f)
                        curveTo(8.1401f, 19.71f, 8.3301f, 19.82f, 8.6301f, 19.87f)
                        curveTo(8.7501f, 19.89f, 8.8801f, 19.91f, 9.0101f, 19.91f)
                        curveTo(9.1401f, 19.91f, 9.2801f, 19.9f, 9.4001f, 19.87f)
                        curveTo(9.6901f, 19.81f, 9.8801f, 19.7f, 10.1301f, 19.57f)
                        curveTo(12.4101f, 18.31f, 17.7101f, 14.84f, 17.7101f, 9.9f)
                        verticalLineTo(5.48f)
                        curveTo(17.7101f, 4.65f, 17.7101f, 4.2f, 17.5201f, 3.72f)
                        horizontalLineTo(17.5101f)
                        close()
                        moveTo(15.9001f, 9.89f)
                        curveTo(15.9001f, 13.98f, 10.8101f, 17.12f, 9.2501f, 17.98f)
                        curveTo(9.1501f, 18.03f, 9.0901f, 18.07f, 8.9801f, 18.1f)
                        curveTo(8.9201f, 18.08f, 8.8601f, 18.04f, 8.7601f, 17.98f)
                        curveTo(7.2001f, 17.12f, 2.1101f, 13.98f, 2.1101f, 9.89f)
                        verticalLineTo(5.48f)
                        curveTo(2.1101f, 4.9f, 2.1101f, 4.55f, 2.1701f, 4.39f)
                        curveTo(2.2301f, 4.25f, 2.3201f, 4.12f, 2.4401f, 4.02f)
                        curveTo(2.5901f, 3.9f, 2.9401f, 3.77f, 3.4901f, 3.58f)
                        lineTo(8.7301f, 1.95f)
                        curveTo(8.8201f, 1.92f, 8.9001f, 1.91f, 8.9901f, 1.91f)
                        curveTo(9.0801f, 1.91f, 9.1701f, 1.92f, 9.2601f, 1.95f)
                        lineTo(14.4701f, 3.57f)
                        curveTo(15.0601f, 3.78f, 15.4101f, 3.9f, 15.5601f, 4.03f)
                        curveTo(15.6801f, 4.13f, 15.7801f, 4.26f, 15.8301f, 4.4f)
                        curveTo(15.8901f, 4.56f, 15.8901f, 4.91f, 15.8901f, 5.49f)
                        verticalLineTo(9.91f)
                        lineTo(15.9001f, 9.89f)
                        close()
                    }
                    // Added after the outline path, so this second shape paints on top of it.
                    path(fill = SolidColor(Color(0xFFF03E58))) {
                        moveTo(11.9601f, 6.37f)
                        lineTo(7.8901f, 10.51f)
                        lineTo(6.4401f, 9.03f)
                        curveTo(6.0901f, 8.67f, 5.5201f, 8.67f, 5.1701f, 9.02f)
                        curveTo(4.8201f, 9.37f, 4.8101f, 9.94f, 5.1601f, 10.29f)
                        lineTo(7.2501f, 12.42f)
                        curveTo(7.4201f, 12.59f, 7.6501f, 12.69f, 7.8901f, 12.69f)
                        curveTo(8.1301f, 12.69f, 8.3601f, 12.59f, 8.5301f, 12.42f)
                        lineTo(13.2401f, 7.62f)
                        curveTo(13.5901f, 7.27f, 13.5801f, 6.7f, 13.2301f, 6.35f)
                        curveTo(12.8801f, 6.0f, 12.3001f, 6.01f, 11.9601f, 6.36f)
                        verticalLineTo(6.37f)
                        close()
                    }
                }.build()
                // Storing the built vector makes the null check pass next time, so the builder
                // does not run again on later recompositions or in other instances.
                CalendarIcons.icon = groupIcon
            }
            // With contentDescription null, accessibility services skip the icon and rely on the
            // neighbouring label.
            Image(
                groupIcon,
                contentDescription = null,
                modifier = Modifier.width(18.dp).height(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.group),
                color = LocalOtgColors.current.textPrimary,
                style = typography.headerSm,
                textAlign = TextAlign.Justify,
            )
            // Weight 1 takes all leftover row width, pushing the TextButton to the trailing edge
            // whatever the label length.
            Spacer(modifier = Modifier.weight(1f))
            // The button only forwards the click; what opens and any state change are left to the
            // caller, and its label stays the same regardless of state.
            TextButton(
                onClick = { onShowRoomGuaranteeBottomSheet() },
            ) {
                Text(
                    text = stringResource(R.string.enabled_guarantee),
                )
            }
        }
    }
    Spacer(modifier = Modifier.height(20.dp))
    // The divider reuses the caller's modifier as given, so any size or padding the caller set
    // applies to it as well as to the Column.
    Divider(modifier = modifier)

}
