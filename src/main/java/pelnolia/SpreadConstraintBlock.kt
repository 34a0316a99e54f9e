/*
 * Stretches a composable vertically, from the parent's top down to the top of parentRef.
 * fillToConstraints makes its height equal to the gap between those two anchors.
 */
package pelnolia

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintBlock(
    private val parentRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val anchor = constrainAs.parent.top
        constrainAs.top.linkTo(anchor)
        constrainAs.bottom.linkTo(parentRef.top)
        constrainAs.height = Dimension.fillToConstraints
    }
}
