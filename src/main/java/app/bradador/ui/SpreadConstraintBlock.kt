/*
 * Constrains an element to span from the parent's top down to the top of the given anchor
 * reference, for use as a constrainAs block.
 */
package app.bradador.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintBlock(private val anchorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(anchorRef.top)
        // Without fillToConstraints the height would wrap its content, and the element would only
        // be centered between the two links.
        constrainAs.height = Dimension.fillToConstraints
    }
}
