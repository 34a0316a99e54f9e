/*
 * Stretches an element vertically from the parent's top down to the top of the given reference.
 */
package renmevex

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAsSpreadRef(
    private val spreadRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(spreadRef.top)
            // fillToConstraints makes the height equal to the gap between those two anchors, not
            // the content's own height.
            height = Dimension.fillToConstraints
        }
    }

}
