/*
 * Constraint block that pins an element's end to the parent's end and its bottom to the referenced
 * element's top, so it sits above it.
 */
package torvidex

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBaseline(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val h = scope.parent.end
        scope.end.linkTo(h)
        val v = reference.top
        scope.bottom.linkTo(v)
    }
}
