/*
 * Pins a composable's bottom edge to its parent's bottom and leaves its top edge unconstrained.
 */
package app.bradador.security

import androidx.constraintlayout.compose.ConstrainScope

internal object TopConstraintLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
