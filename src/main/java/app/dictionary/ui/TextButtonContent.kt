/*
 * Draws the row content of a see-all text button: the localized label in the primary color and
 * header style, followed by a small arrow icon tinted to match.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dictionary.R
import icons2.ArrowsDownIcon
import app.theme.LocalOtgColors
import app.theme.LocalTypography

@Composable
fun RowScope.TextButtonContent() {
    Text(
        text =stringResource(R.string.see_all),
        style =LocalTypography.current.headerSm,

        color = LocalOtgColors.current.primary,
        textAlign = TextAlign.Justify,
    )

    // The down-arrow is rotated 90 degrees so it points sideways. Its padding sits inside the 20dp
    // size, which shrinks the drawn glyph, and it has no content description.
    Icon(
        modifier = Modifier
            .size(20.dp)
            .padding(horizontal = 3.dp, vertical = 1.dp)
            .rotate(90f),

        imageVector = ArrowsDownIcon,
        tint = LocalOtgColors.current.primary,
        contentDescription = null
    )
}
