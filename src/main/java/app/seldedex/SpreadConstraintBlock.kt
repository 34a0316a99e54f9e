/*
 * Constrains a composable from the parent's top down to an anchor's top, for use as a
 * ConstraintLayout constrainAs block.
 */
package app.seldedex

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpreadConstraintBlock(
    private val anchor : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(anchor.top)
        // fillToConstraints makes the height the whole gap between the two links; without it the
        // content keeps its own height and is centred in that gap.
        constrainAs.height = Dimension.fillToConstraints
    }

}
