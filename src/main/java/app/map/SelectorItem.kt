/*
 * Groups the filter bar's chip Composable under one object; the chip's look follows only its
 * flags, with colours and text style from the app theme's composition locals.
 */
package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui.components.ThemedText
import icons2.CrossIcon

/** The filter bar's selector chips (date, guests, ...). */
object SelectorItem {

    /**
     * Pill chip: icon (a spinner while loading), title and, when count is given, the count. A
     * selected chip is filled and shows a clear icon that runs onClear; a click elsewhere runs
     * onClick.
     */
    @Composable
    fun ItemRow(
        icon: @Composable () -> Unit,
        title: String,
        selected: Boolean,
        isLoading: Boolean,
        count: Int?,
        onClick: () -> Unit,
        onClear: () -> Unit,
    ) {
        // Read once so both the filled and the outlined branch use the same theme colours.
        val colors = LocalAppColors.current
        // Background or border comes before clip and clickable, and padding last, so the ripple
        // stays inside the pill and the padding sits inside the painted shape.
        Row(
            modifier = Modifier
                .then(
                    if (selected) Modifier.background(colors.primaryContainer, CircleShape)
                    else Modifier.border(1.dp, colors.border, CircleShape)
                )
                .clip(CircleShape)
                .clickable { onClick() }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While isLoading the caller's icon is not drawn; a 20 dp ThemedText stands in its
            // place.
            if (isLoading) ThemedText(Modifier.size(20.dp)) else icon()
            Spacer(Modifier.width(4.dp))
            // A count of 0 still shows: title "Guests" with count 0 gives "Guests (0)"; only null
            // drops the parentheses.
            Text(if (count != null) "$title ($count)" else title, style = LocalTypography.current.bodySm)
            if (selected) {
                Spacer(Modifier.width(4.dp))
                // The cross has its own 16 dp clickable, so a tap on it reaches onClear rather
                // than the chip's onClick.
                Icon(
                    CrossIcon.CrossIcon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).clickable { onClear() }
                )
            }
        }
    }
}
