package app.ui5

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Spans the constrained item from the parent's top down to the top of [circleRef].
 */
internal class SpreadConstraint(private val circleRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val top = scope.parent.top
        scope.top.linkTo(top)
        scope.bottom.linkTo(circleRef.top)
        // Without fillToConstraints the item would keep its own height and sit centred between the
        // two links. With it, the item stretches across the full gap.
        scope.height = Dimension.fillToConstraints
    }
}
