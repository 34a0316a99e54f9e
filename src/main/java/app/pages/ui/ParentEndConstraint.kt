/*
 * Aligns a composable vertically with targetRef, top to top and bottom to bottom, and pins its end
 * to the parent end. ConstrainedLayoutContainer creates one per endRef.
 */
package app.pages.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ParentEndConstraint(
    private val targetRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(targetRef.top)
        // Only this link, to parent.end, carries a margin, of 8.
        scope.end.linkTo(scope.parent.end, 8.dp)
        scope.bottom.linkTo(targetRef.bottom)
    }
}
