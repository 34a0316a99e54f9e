/*
 * Links only the bottom edge to the parent's bottom, leaving horizontal position unset.
 */
package app.bradador.ui

import androidx.constraintlayout.compose.ConstrainScope

object StartEdgeConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
