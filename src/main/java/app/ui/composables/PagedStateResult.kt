package app.ui.composables

import app.common.result.PagedState
import app.common.result.Result

/**
 * The state after a page's answer: its items merged in (an empty page ends the paging), or the
 * error kept beside the items already loaded.
 */
internal fun <T> PagedState<T>.withResult(result: Result<List<T>>): PagedState<T> = when (result) {
    is Result.Success -> mergeData(result.value)
    is Result.Failure -> withError(result.error)
}
