/*
 * Anchors a composable's bottom to the parent's bottom and leaves every other edge unconstrained.
 */
package app.peldadex

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTop : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
