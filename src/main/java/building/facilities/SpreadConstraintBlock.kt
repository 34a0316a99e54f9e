/*
 * Constraint block that stretches an element from the parent's top down to the top of the given
 * reference.
 */
package building.facilities

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintBlock(
    private val constraintRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(constraintRef.top)
            // The height becomes the distance between the two links, so the element shrinks when
            // the reference moves up.
            height = Dimension.fillToConstraints
        }
    }
}
