package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.ThemeDefaults
import app.theme.AppColors
import icons2.ChevronDownIcon

@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    text : String,
    icon: ArrowIconType,
    color : Color = LocalOtgColors.current.textButtonContent(),
    textStyle: TextStyle = ThemeDefaults.LocalTypography.current.buttonSm,
    onClick: () -> Unit
) {
    // The background and shape go after the caller's modifier, so they are drawn within whatever
    // size the caller sets.
    FilledContentButton(
        onClick = onClick,
        modifier = modifier.background(
            color = LocalOtgColors.current.textButtonBackground(),
            shape = LocalOtgShapes.current.normal
        )
    ) {
        // One line with ellipsis keeps long labels from growing the button taller.
        Text(
            text = text,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
        Spacer(Modifier.width(8.dp))
        // A single arrow image serves every direction. Only the rotation in degrees changes, and
        // Expand (down) needs none. Forward points to the end of the line; mirrorInRtl turns it
        // in right-to-left layouts.
        val rotation = when (icon) {
            ArrowIconType.Expand -> 0f
            ArrowIconType.Collapse -> 180f
            ArrowIconType.Forward -> -90f
        }

        // A null contentDescription marks the icon as decorative, so the text alone labels the
        // button. The tint matches the text color.
        Icon(
            imageVector = ChevronDownIcon.ChevronDownIcon,
            contentDescription = null,
            modifier = Modifier.size(20.dp).mirrorInRtl().rotate(rotation),
            tint = color
        )
    }

}

/** The text button's roles: primary content on the primary container, as the app's tinted buttons. */
fun AppColors.textButtonContent(): Color = primary

fun AppColors.textButtonBackground(): Color = primaryContainer
