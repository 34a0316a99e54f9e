/*
 * Builds a ConstraintLayout constrain block that stretches an element from the parent's top down
 * to the given reference's top, its height filling exactly that gap.
 */
package app.roomtype.select

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintBlock(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        val anchor = scope.parent.top
        scope.top.linkTo(anchor)
        scope.bottom.linkTo(reference.top)
        scope.height = Dimension.fillToConstraints
    }
}
