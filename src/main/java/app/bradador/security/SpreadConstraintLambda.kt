/*
 * Constrains an element to span from the parent's top down to the top of the given reference, and
 * with fillToConstraints its height fills exactly that span.
 */
package app.bradador.security

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintLambda(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(reference.top)
        scope.height = Dimension.fillToConstraints
    }
}
