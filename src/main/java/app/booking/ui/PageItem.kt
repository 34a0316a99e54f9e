/*
 * Renders one room-type row: an image, a checkbox with the room's enName, and up to three lines of
 * description, with the whole row reporting taps to onRoomClick. Two flags drive its look
 * independently. The row counts as active when room.id equals selectedId, which draws the
 * primary-color border and checks the box. The selected flag only switches the checkbox and name
 * color between accent and primary.
 */
package app.booking.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.CheckboxDefaults
import app.bradador.model.RoomType
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.ui2.OtgCheckbox
import app.ui2.GlideImage

@Composable
fun PageItem(
    modifier: Modifier,
    room: RoomType,
    selectedId: Long,
    selected: Boolean,
    onRoomClick: (RoomType) -> Unit,
) {
    val colors = LocalOtgColors.current
    val shapes = LocalOtgShapes.current
    val typography = LocalTypography.current

    val active = room.id == selectedId
    // Active rows get a border in the small shape, while inactive ones are only clipped to it, so
    // both keep the same outline. Clickable follows the padding, so the 8dp inset ring around the
    // content does not respond to taps.
    val baseMod = modifier
        .then(if (active) Modifier.border(1.dp, colors.primary, shapes.small) else Modifier.clip(shapes.small))
        .padding(horizontal = 8.dp, vertical = 8.dp)
        .clickable { onRoomClick(room) }

    Row(modifier = baseMod, verticalAlignment = Alignment.CenterVertically) {
        GlideImage(
            model = room.icon,
            modifier = Modifier
                .size(width = 80.dp, height = 92.dp)
                .clip(shapes.normal),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(8.dp))

        Column(modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With onCheckedChange null, the checkbox only displays the active state and does
                // not handle taps itself.
                OtgCheckbox(
                    checked = active,
                    onCheckedChange = null,
                    colors = if (selected) CheckboxDefaults.colors(checkedColor = colors.accent) else CheckboxDefaults.colors(checkedColor = colors.primary)
                )

                Spacer(modifier = Modifier.width(6.dp))

                Text(
                    text = room.enName.toString(),
                    color = if (selected) colors.accent else colors.primary,
                    style = typography.bodyMd
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Long descriptions are cut at three lines and end with an ellipsis.
            Text(
                text = room.description.toString(),
                color = colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typography.captionSm
            )
        }
    }
}
