/*
 * Pins a composable near the parent's top-start corner and also links its bottom to
 * targetRef.bottom. Its vertical position therefore falls between those two anchors.
 * ConstrainedLayoutContent creates one per endRef.
 */
package app.pages.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopStartConstraint(
    private val targetRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Offset 10 from two parent anchors; the targetRef.bottom link has none.
     */
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top, 10.dp)
        scope.start.linkTo(parent.start, 10.dp)
        scope.bottom.linkTo(targetRef.bottom)
    }
}
