/*
 * Hangs a composable below targetRef and starts it at targetRef's start. It stretches the
 * composable to the parent end and sets no bottom link.
 */
package app.pages.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadCenterConstraint(
    private val targetRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Margin 4 from targetRef.bottom; the scope.end link to parent.end uses 8.
        scope.top.linkTo(targetRef.bottom, 4.dp)
        scope.start.linkTo(targetRef.start)
        scope.end.linkTo(scope.parent.end, 8.dp)
        // fillToConstraints makes the width run from targetRef.start to parent.end, minus the 8 dp
        // end margin.
        scope.width = Dimension.fillToConstraints
    }
}
