/*
 * Reusable ConstraintLayout rule: the element is centred vertically on the anchor and placed
 * between the anchor's end and the parent's end, with 4 dp on each side.
 */
package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndThumbConstraints(private val anchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(anchor.top)
            bottom.linkTo(anchor.bottom)
            end.linkTo(parent.end, margin = 4.dp)
            start.linkTo(anchor.end, margin = 4.dp)
        }
    }
}
