package app.datepicker2

import androidx.compose.runtime.MutableState
import app.calendar.range.findRange
import app.common.result.ValueSpec
import java.util.Date

/**
 * Click action of the search button: reports the selected range when there is a selection,
 * otherwise clears the selection and reports no range.
 */
internal class SearchClickHandler(
    private val state: MutableState<DatePickerState>,
    private val onResult: (ValueSpec.Range<Date>?) -> Unit,
    private val onReset: () -> Unit,
) : () -> Unit {
    /**
     * With a selection, results are reported and the state reset only when months are loaded and
     * findRange returns a range. Otherwise the click does nothing.
     */
    override fun invoke() {
        val current = state.value
        if (current.selection.hasSelection) {
            val d = current.months.getOrNull()
            if (d != null) {
                val m = d.data
                if (m != null) {
                    val range = findRange(current.selection, m)
                    if (range != null) {
                        onResult(range)
                        onReset()
                    }
                }
            }
        } else {
            // The selection is cleared in state before onResult(null) and onReset run.
            state.value = state.value.copy(selection = state.value.selection.cleared())
            onResult(null)
            onReset()
        }
    }
}
