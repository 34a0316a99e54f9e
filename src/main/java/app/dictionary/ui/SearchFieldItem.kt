package app.dictionary.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.listing.SeeMoreRow

/**
 * List item showing a label and a value; a click hands the value to [onClick].
 */
@Composable
fun LazyItemScope.SearchFieldItem(label: String, value: String, onClick: (String) -> Unit) {
    // The click hands over the value, never the label.
    SeeMoreRow(label, value) { onClick(value) }
}
