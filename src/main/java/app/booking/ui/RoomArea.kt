/*
 * Draws one bordered, full-width room-area card: a header row with the title, an edit control and
 * a delete control, then the subtitle when it has visible text. Both controls only report the
 * card's id to the caller's callbacks. Whether the subtitle is blank decides both the edit
 * control's style and whether the second line appears, so the two checks must stay in step.
 */
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import icons2.EditIcon
import icons2.TrashIcon

@Composable
fun RoomAreaRow(
    id: Long,
    title: String,
    subtitle: String?,
    onDeleteRoomArea: (Long) -> Unit,
    onEditRoomArea: (Long) -> Unit,
) {
    val colors = LocalAppColors.current
    val shapes = LocalOtgShapes.current
    val typography = LocalTypography.current
    // Border color and shape come from the theme locals, so the card follows whatever theme is
    // provided above it.
    val thisBorder = BorderStroke(1.dp, colors.textPrimary)
    val thisShape = shapes.medium
    Column(
        modifier = Modifier
            .border(
                border = thisBorder,
                shape = thisShape
            )
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all width the icons leave, which pushes the edit and
            // delete controls to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = colors.textPrimary,
                    style = typography.headerSm,
                )
            }

            // A non-blank subtitle turns the edit action into a plain clickable icon styled like
            // the delete icon. A subtitle of " " counts as blank and takes the Button branch
            // instead.
            if (!subtitle.isNullOrBlank()) {
                Icon(
                    imageVector = EditIcon.EditIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(shapes.medium)
                        .background(colors.boxBackground)
                        .clickable { onEditRoomArea(id) }
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .size(24.dp),
                    tint = colors.textPrimary,
                )
                // Both branches end with the same 8.dp gap, so the delete icon keeps its position
                // whichever edit style is shown.
                Spacer(modifier = Modifier.width(8.dp))
            } else {
                // Without a subtitle, the edit action is a filled Button in the accent color.
                Button(
                    onClick = { onEditRoomArea(id) },
                    shape = shapes.small,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colors.accent
                    )
                ) {
                    Icon(
                        imageVector = EditIcon.EditIcon,
                        contentDescription = null,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            // clickable is applied before padding and size, so the touch area includes the
            // padding. That makes it 48 by 40 dp: the 24 dp icon plus 12 dp on each side and 8 dp
            // above and below.
            Icon(
                imageVector = TrashIcon,
                contentDescription = null,
                modifier = Modifier
                    .clip(shapes.medium)
                    .background(colors.boxBackground)
                    .clickable { onDeleteRoomArea(id) }
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .size(24.dp),
                tint = colors.accent,
            )
        }
        // This is the same blankness test as above, so a null or whitespace-only subtitle adds no
        // spacer and no second line. The check also smart-casts subtitle to non-null for the Text
        // call.
        if (!subtitle.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                modifier = Modifier,
                text = subtitle,
                color = colors.textPrimary,
                style = typography.captionMd,
            )
        }
    }
}
