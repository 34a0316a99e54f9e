package app.cityselect

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import app.filters.FilterItem

// Shared callback chosen by kind: city click, popup content sizing, or key match against target.
fun CityCallbackDispatcher(kind: Int, target: Any): (Any) -> Any = when (kind) {
    // Kind 0 expects target to be a FilterItem callback and v a FilterItem. Any other types throw
    // ClassCastException.
    0 -> { v -> @Suppress("UNCHECKED_CAST")(target as (FilterItem) -> Unit)(v as FilterItem); Unit }
    1 -> { v ->
        val popup = target as PopupLayout
        // The size must be set before m() is called.
        popup.popupContentSize = v as IntSize
        popup.m()
        Unit
    }
    else -> { k -> (k as Pair<*, *>).first == target }
}
