/*
 * Places a composable right after targetRef's end. Top is linked to targetRef.top and bottom to
 * targetRef.bottom, so its vertical span matches targetRef.
 */
package app.pages.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBottomConstraint(
    private val targetRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Every link targets targetRef; only the scope.start link has margin 4.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(targetRef.end, 4.dp)
        scope.top.linkTo(targetRef.top)
        scope.bottom.linkTo(targetRef.bottom)
    }
}
