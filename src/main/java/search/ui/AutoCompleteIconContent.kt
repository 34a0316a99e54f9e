/*
 * Picks a 24dp glyph from the query text. Both branches share the size, the theme content colour
 * as tint, and a null content description, so only the vector differs.
 */
package search.ui

import androidx.compose.material.Icon
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import icons2.CrossIcon

/**
 * Cross icon while there is text, search icon otherwise
 */
@Composable
internal fun AutoCompleteIconContent(text: String) {
    // Any non-empty text selects the cross, even a single space.
    if (text.isNotEmpty()) {
        Icon(CrossIcon.CrossIcon, null, Modifier.size(24.dp), LocalAppColors.current.contentColor)
    } else {
        Icon(SearchVectorIcons.searchIcon, null, Modifier.size(24.dp), LocalAppColors.current.contentColor)
    }
}
