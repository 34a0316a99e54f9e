/*
 * Four callbacks chosen by kind: kind 0 replaces the fourth rating on a RateAndCommentViewModel,
 * kinds 1 and 2 index second as a list and return null, and any other kind returns x2.x_2 applied
 * to first and second.
 */
package app.ui.screens

import app.di2.RateAndCommentUiState
import app.di2.RateAndCommentViewModel

// Single-argument callback; [kind] selects what it does with [first] and [second].
class MappedLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val intValue = (value as Number).toInt()
                val ratings = (second as RateAndCommentUiState).ratings
                // With ratings (5, 4, 3, 2) and value 1.0, the copy becomes (5, 4, 3, 1); only the
                // fourth field changes.
                val updated = ratings.copy(ratings.component1(), ratings.component2(), ratings.component3(), intValue)
                (first as RateAndCommentViewModel).updateRatings(updated)
                return Unit
            }
            1 -> {
                // The element read from second is discarded and null is returned; an index outside
                // the list throws IndexOutOfBoundsException, and kind 2 behaves the same.
                val intValue = (value as Number).toInt()
                (second as List<*>)[intValue]
                return null
            }
            2 -> {
                val intValue = (value as Number).toInt()
                (second as List<*>)[intValue]
                return null
            }
            else -> {
                return x2.x_2(first as Y.p1_2, second as x2.e_2)
            }
        }
    }
}
