/*
 * Links a composable's start to a bare vertical anchor. Its top goes to topRef's top and its
 * bottom to bottomRef's bottom.
 */
package app.pages.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ChainCenterConstraints(
    private val chainRef: ConstraintLayoutBaseScope.VerticalAnchor,
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Zero margins, so placement follows chainRef, topRef.top and bottomRef.bottom exactly.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(chainRef)
        // Top and bottom follow two different references, so the allowed vertical span covers
        // both, from topRef.top down to bottomRef.bottom.
        scope.top.linkTo(topRef.top)
        scope.bottom.linkTo(bottomRef.bottom)
    }
}
