package app.bradador.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomEdgeConstraint(
    private val topAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * topAnchor must be a reference from the same ConstraintLayout as this scope.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.f.linkTo(scope.c.e)
        scope.g.linkTo(topAnchor.d)
    }
}
