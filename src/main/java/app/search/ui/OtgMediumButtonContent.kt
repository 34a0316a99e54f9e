package app.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.theme.ButtonDefaults
import app.ui.components.ThemedText
import app.ui2.conditionalMeasure
import icons2.MapEarthIcon

/**
 * Draws the content of a medium button: a row with a map icon and the book label. When showIcon is
 * true, a themed text is also drawn, centred in the same Box.
 */
@Composable
internal fun RowScope.OtgMediumButtonContent(showIcon: Boolean) {
    Box {
        // The Box sizes itself from its children, and the row below is composed in both cases, so
        // the centred text is placed within bounds that include the row.
        if (showIcon) {
            ThemedText(
                modifier = Modifier.align(Alignment.Center),
            )
        }

        // Whether the row is measured depends on conditionalMeasure, which receives the inverse of
        // showIcon.
        Row(
            modifier = Modifier.conditionalMeasure(!showIcon),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = MapEarthIcon.getMapEarthIcon,
                contentDescription = null,
                modifier = Modifier.size(ButtonDefaults.mediumIconSize),
            )
            // Icon size and gap both come from the theme's ButtonDefaults, so this content follows
            // the shared button metrics.
            Spacer(modifier = Modifier.width(ButtonDefaults.iconSpacing))
            Text(text = stringResource(R.string.book))
        }
    }
}
