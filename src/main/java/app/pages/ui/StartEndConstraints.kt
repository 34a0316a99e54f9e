/*
 * Places a composable after startRef's end and vertically between endRef's bottom and the parent
 * bottom. This is the shape of BottomChainConstraint, except that start is linked to startRef.end
 * rather than startRef.start.
 */
package app.pages.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartEndConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Margin 4 against startRef, margin 8 against endRef and scope.parent.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(startRef.end, 4.dp)
        scope.top.linkTo(endRef.bottom, 8.dp)
        scope.bottom.linkTo(scope.parent.bottom, 8.dp)
    }
}
