/*
 * Places a layout between the parent's top and the given anchor's top, with fillToConstraints so
 * its height fills exactly that gap.
 */
package room.media2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintBlock(private val anchor: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        with(it) {
            top.linkTo(parent.top)
            bottom.linkTo(anchor.top)
            height = Dimension.fillToConstraints
        }
    }

}
