/*
 * Places a composable below the parent top and stretches it between startRef's end and endRef's
 * start.
 */
package app.pages.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraint(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 8.dp)
        scope.start.linkTo(startRef.end, 8.dp)
        scope.end.linkTo(endRef.start, 8.dp)
        // With an 8 dp margin on each side, the width is the gap minus 16 dp. For example, a 200
        // dp gap gives 184 dp.
        scope.width = Dimension.fillToConstraints
    }
}
