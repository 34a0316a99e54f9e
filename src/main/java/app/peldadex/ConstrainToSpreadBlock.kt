/*
 * Constraint block that stretches a composable from the parent's top down to the top of the given
 * bottom-sheet reference.
 */
package app.peldadex

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainToSpreadBlock(
    private val bottomSheet: ConstrainedLayoutReference
  ) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            top.linkTo(parent.top)
            bottom.linkTo(bottomSheet.top)
            // The height becomes the space between the two links rather than the content's own
            // height.
            height = Dimension.fillToConstraints
        }
    }
}
