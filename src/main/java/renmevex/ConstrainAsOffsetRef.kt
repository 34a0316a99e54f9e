/*
 * Places an element against the parent's end edge with its bottom resting on the top of the given
 * reference, so it sits just above that element.
 */
package renmevex

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAsOffsetRef(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            bottom.linkTo(ref.top)
        }
    }

}
