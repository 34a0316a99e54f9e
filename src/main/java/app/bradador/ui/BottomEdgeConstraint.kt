/*
 * Pins an element to the parent's end and its bottom to the anchor's top, so it sits directly
 * above the anchor.
 */
package app.bradador.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomEdgeConstraint(
    private val topAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(topAnchor.top)
    }
}
