/*
 * Draws a support row with an image on the left and a tappable icon-and-label button on the right.
 * The caller's click callback is wrapped twice, first by SupportClickAction and then by
 * ButtonClickAction. Each wrapper with kind 0 forwards the click unchanged.
 */
package app.booking.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalTypography
import icons2.HomeSupportIcon
import image.AppImage

/**
 * The default colour is read from a colour resource during composition.
 */
@Composable
fun SupportButton(
    modifier: Modifier,
    color: Color = colorResource(2131034389),
    onSupportButtonClick: () -> Unit,
) {
    // Bottom alignment lines up the image's base with the button's, and SpaceBetween pushes them
    // to opposite edges.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        AppImage(model = 2131165479)
        // remember keyed on the callback keeps the same wrapper across recompositions and replaces
        // it only when a different callback arrives.
        val onClick = remember(onSupportButtonClick) { SupportClickAction(onSupportButtonClick, 0) }
        IconActionButton(color, onClick)
    }
}

@Composable
fun IconActionButton(color: Color, onClick: () -> Unit) {
    // Applies the same remember pattern to the already wrapped callback, and the click still
    // reaches the caller unchanged.
    val onClickAction = remember(onClick) { ButtonClickAction(onClick, 0) }
    Row(
        modifier = Modifier
            .padding(end = 10.dp)
            .clickable(onClick = onClickAction),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // A null contentDescription makes the icon decorative, so the text label beside it carries
        // the meaning.
        Icon(
            imageVector = HomeSupportIcon.homeSupportIcon,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = color,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // maxLines = 1 keeps the label on one line whatever the length of the translated string.
        Text(
            text = stringResource(2131888303),
            color = color,
            maxLines = 1,
            style = LocalTypography.current.buttonMd,
        )
    }
}
