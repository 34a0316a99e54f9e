package location.information

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Fills the space between the parent's top and the top of [reference].
class ChainSpreadConstraint(private val reference: ConstrainedLayoutReference): (ConstrainScope) ->
Unit {
    /**
     * Top is pinned to the parent and bottom to the reference's top. fillToConstraints then makes
     * the height exactly that gap.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(reference.top)
        constrainScope.height = Dimension.fillToConstraints
    }

}
