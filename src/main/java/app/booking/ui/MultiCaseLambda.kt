/*
 * Function object that reads its argument as an Int index and runs the body picked by kind. Kinds
 * 0 and 2 only index into a list and return null. Kind 1 stores the index as the security
 * criterion. Any other kind passes the item at that index to an ItemIdSelector.
 */
package app.booking.ui

import app.peldadex.ItemIdSelector
import app.di2.RateAndCommentUiState
import app.di2.RateAndCommentViewModel

// kind selects which of the shared lambda bodies runs
private class MultiCaseLambda(
    private val kind: Int,
    private val owner: Any,
    private val items: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Every kind needs a numeric value; null or a non-number fails this cast.
        val index = (value as Number).toInt()
        return when (kind) {
            0 -> {
                (items as List<*>)[index]
                null
            }

            1 -> (owner as RateAndCommentViewModel).updateCriteria((items as RateAndCommentUiState).criteria.copy(security = index))
            2 -> {
                (items as List<*>)[index]
                null
            }

            else -> (owner as ItemIdSelector)(
                (items as List<VaultItem>)[index]
            )
        }
    }
}
