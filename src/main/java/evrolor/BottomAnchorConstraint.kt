/*
 * Constraint lambda that pins a composable's bottom to its parent's bottom.
 */
package evrolor

import androidx.constraintlayout.compose.ConstrainScope

object BottomAnchorConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
