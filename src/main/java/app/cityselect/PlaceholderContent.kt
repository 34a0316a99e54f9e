/*
 * Trailing icon for the search field: a close icon in the primary color while the query holds any
 * text, and a search icon in the icon tint color when it is empty.
 */
package app.cityselect

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import icons2.CloseIcon
import app.theme.LocalOtgColors

@Composable
fun PlaceholderContent(context: MutableState<String>) {
    // Any character counts, so a query holding a single space already shows the close icon.
    if (context.value.length > 0) {
        Icon(
            imageVector = CloseIcon.CloseIcon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalOtgColors.current.primary
        )
    } else {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalOtgColors.current.iconTint
        )
    }
}
