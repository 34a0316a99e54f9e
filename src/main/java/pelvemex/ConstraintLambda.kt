/*
 * Constrains a composable to run from the parent's top edge down to the anchor's top edge,
 * stretching its height to fill that gap.
 */
package pelvemex

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintLambda(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(anchor.top)
            height = Dimension.fillToConstraints
        }
    }
}
