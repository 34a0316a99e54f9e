/*
 * Constraint that stretches a composable vertically from the parent's top to the top of targetRef.
 * With fillToConstraints, its height takes exactly that gap and does not overlap the reference.
 */
package evrolor

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadChainConstraint(
    private val targetRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(targetRef.top)
        constrainAs.height = Dimension.fillToConstraints
    }
}
