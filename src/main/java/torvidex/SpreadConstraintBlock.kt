/*
 * Pins a composable from the parent's top down to a given anchor's top.
 */
package torvidex

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpreadConstraintBlock(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        // Stretch vertically between the parent's top and the anchor's top.
        bottom.linkTo(anchor.top)
        // fillToConstraints makes the height span the linked gap rather than wrap its content.
        height = Dimension.fillToConstraints
    }
}
