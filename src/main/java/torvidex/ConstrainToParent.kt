/*
 * Constraint block anchoring only the element's bottom edge to the parent's bottom.
 */
package torvidex

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val h = scope.parent.bottom
        scope.bottom.linkTo(h)
    }
}
