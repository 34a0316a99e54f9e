/*
 * Positions a composable by its start on startRef, its top under endRef and its bottom on the
 * parent.
 */
package app.pages.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomChainConstraint(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Zero margin to startRef.start; margin 8 to endRef.bottom and parent.bottom.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(startRef.start)
        // Top and bottom are both linked, so the vertical position falls between endRef.bottom and
        // the parent bottom.
        scope.top.linkTo(endRef.bottom, 8.dp)
        scope.bottom.linkTo(scope.parent.bottom, 8.dp)
    }
}
