package app.search.ui

import app.common.result.ValueSpec
import java.util.Date

/** The date sheet's answer to the search: a picked range sets the check-in/out, none clears them. */
class SelectedTagHandler(private val viewModel: SearchRoomsViewModel) : (ValueSpec.Range<Date>?) -> Unit {
    override fun invoke(range: ValueSpec.Range<Date>?) {
        viewModel.onEvent(range?.let { SearchEvent.SetSelectedDateRange(it) } ?: SearchEvent.ResetSelectedDateRange)
    }
}
