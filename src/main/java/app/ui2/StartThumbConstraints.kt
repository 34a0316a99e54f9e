/*
 * Reusable ConstraintLayout rule: the element sits 8 dp below the anchor, 4 dp in from the
 * parent's start, and its bottom is pinned to the parent's bottom.
 */
package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartThumbConstraints(private val anchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(anchor.bottom, margin = 8.dp)
            start.linkTo(parent.start, margin = 4.dp)
            bottom.linkTo(parent.bottom)
        }
    }
}
