/*
 * Sort-option callback that ignores every selection, for callers that need no reaction.
 */
package app.sort

import app.filter.SortOption

object NoOpSortClick : (SortOption) -> Unit {
    override fun invoke(option: SortOption) {}
}
