/*
 * Constraint block that pins a composable's start edge to the parent's start and its top edge to
 * the bottom of the given helper reference.
 */
package roomname

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBottomLink(
    private val helper: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(helper.bottom)
        }
    }
}
