package app.cityselect

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.model.RawSearchFilterEntity

// Content shown inside AnimatedVisibility: the checkbox group of one filter group
@Composable
internal fun AnimatedVisibilityScope.FilterVisibilityContent(
    group: RawSearchFilterEntity.FilterGroup,
    selectedIds: Set<Long>,
    onSelect: (Long) -> Unit,
) {
    // Selection is owned by the caller; this keeps no state and only forwards the ids and
    // callback.
    FilterSections.checkboxGroup(
        group = group,
        selectedIds = selectedIds,
        onSelect = onSelect,
    )
}
