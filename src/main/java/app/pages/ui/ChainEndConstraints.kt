/*
 * Sets the same three zero-margin links as ChainCenterConstraints, but uses its own anchor and
 * references.
 */
package app.pages.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ChainEndConstraints(
    private val chainEndRef: ConstraintLayoutBaseScope.VerticalAnchor,
    private val topEndRef: ConstrainedLayoutReference,
    private val bottomEndRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // chainEndRef is already a vertical anchor, so it is linked directly, with no .start or
        // .end property.
        scope.start.linkTo(chainEndRef)
        scope.top.linkTo(topEndRef.top)
        scope.bottom.linkTo(bottomEndRef.bottom)
    }
}
