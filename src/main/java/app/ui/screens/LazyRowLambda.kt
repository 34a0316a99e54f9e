/*
 * Two callbacks chosen by kind: kind 0 writes a new third rating into a RateAndCommentViewModel,
 * and any other kind passes first's size, a contentType and TabItemsContent built from second and
 * the list to an E.z_2 scope.
 */
package app.ui.screens

import L.h1_2
import app.di2.RateAndCommentUiState
import app.di2.RateAndCommentViewModel
import app.dictionary.ui.NullResultFunction
import app.dictionary.ui.TabItemsContent

// Single-argument callback; [kind] selects what it does with [first] and [second].
class LazyRowLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val intValue = (value as Number).toInt()
                val ratings = (second as RateAndCommentUiState).ratings
                // value is truncated to Int, so 3.7 gives 3; with ratings (5, 4, 2, 1) the copy
                // becomes (5, 4, 3, 1), only the third field replaced.
                val updated = ratings.copy(ratings.component1(), ratings.component2(), intValue)
                (first as RateAndCommentViewModel).updateRatings(updated)
                return Unit
            }
            else -> {
                val scope = value as E.z_2
                val items: List<*> = first as tg.c_2
                val size = items.size
                val contentType = h1_2(NullResultFunction.INSTANCE, 4, items)
                val itemContent = TabItemsContent(second as (Any?) -> Any?, items)
                // The size is read once here, e.g. 3 for a three-item list, and the content is
                // wrapped by g0.a_2 under key -632812321.
                scope.a(size, null, contentType, g0.a_2(-632812321, true, itemContent))
                return Unit
            }
        }
    }
}
