/*
 * A constraint block usable as a lambda: it stretches an element from the parent's top down to the
 * top of the given reference.
 */
package app.roomcapacity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpreadConstraintBlock(
    private val reference: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit) {

    override operator fun invoke(constrainScope: ConstrainScope) {

        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(reference.top)
            // Without fillToConstraints the height would wrap its content, and the element would
            // only be centered between the two links.
            height = Dimension.fillToConstraints
        }
    }
}
