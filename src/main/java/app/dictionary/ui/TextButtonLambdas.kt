/*
 * Supplies row content for a text button: an accent-coloured label from the see_all string
 * resource, followed by a small accent-tinted arrow icon turned sideways.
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
import app.theme.OtgColors
import app.theme.ThemeDefaults
import icons2.ArrowsDownIcon

object TextButtonLambdas {

    /**
     * The RowScope receiver lays the label and icon side by side. Padding comes after size, so the
     * 3 and 1 dp insets fall inside the 20 dp box, and rotate(90f) turns the down arrow a quarter
     * turn clockwise.
     */
    val ButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.see_all),
            color = OtgColors.current.accent,
            textAlign = TextAlign.Justify,
            style = ThemeDefaults.typography.headerSm
        )

        Icon(
            ArrowsDownIcon,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(horizontal = 3.dp, vertical = 1.dp)
                .rotate(90f),
            tint = OtgColors.current.accent
        )
    }

}
