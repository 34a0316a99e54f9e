/*
 * Constraint block that stretches an element from the parent's top down to the top of a referenced
 * element, so its height fills that gap.
 */
package roomname

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraints(private val spreadRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit{
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(spreadRef.top)
        p1.height = Dimension.fillToConstraints
    }
}
