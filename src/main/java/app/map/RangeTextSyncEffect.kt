/*
 * Suspend effect that overwrites both text fields with the selected range's start and end, so any
 * typed text is discarded whenever it runs.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.filter.FilterItem
import kotlinx.coroutines.CoroutineScope

class RangeTextSyncEffect(
    private val state: FilterItem.RangeSliderItem,
    private val minText: MutableState<String>,
    private val maxText: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // toLong truncates toward zero, so 12.9 shows as "12".
        minText.value = state.selectedValue.start.toLong().toString()
        maxText.value = state.selectedValue.endInclusive.toLong().toString()
    }
}
