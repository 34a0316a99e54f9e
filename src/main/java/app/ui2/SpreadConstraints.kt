/*
 * Makes an item span the gap from the anchor's end, offset 4 dp, to the target's start. Its top
 * and bottom match the anchor's, and its width fills the space between those links.
 */
package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraints(
    private val anchorRef: ConstrainedLayoutReference,
    private val targetRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.top, 0.dp)
        scope.bottom.linkTo(anchorRef.bottom, 0.dp)
        scope.start.linkTo(anchorRef.end, 4.dp)
        scope.end.linkTo(targetRef.start, 0.dp)
        scope.width = Dimension.fillToConstraints
    }
}
