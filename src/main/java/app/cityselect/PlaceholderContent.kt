package app.cityselect

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.close.ClearIcon
import app.icons.search.SearchIcon
import app.theme.LocalOtgColors

/**
 * Trailing icon: a clear icon with primary tint while query holds any text, otherwise a search
 * icon with secondary tint. Both are decorative, without descriptions.
 */
@Composable
fun PlaceholderContent(context: MutableState<String>) {
    if (context.value.length > 0) {
        Icon(
            imageVector = ClearIcon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalOtgColors.current.iconPrimary
        )
    } else {
        Icon(
            imageVector = SearchIcon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalOtgColors.current.iconSecondary
        )
    }
}
