package pelnolia

import constraints.ConstrainHelper
import dimension.DimensionHelper

class SpreadConstraintBlock(
    private val parentRef: m1.d_2
) : Function1<m1.c_2, Unit> {
    override fun invoke(constrainAs: m1.c_2) {
        val anchor = constrainAs.c.d
        ConstrainHelper.link(constrainAs.e, anchor, 0.0f, 6)
        // Uses the "spread" dimension against parentRef.d with zero margin.
        constrainAs.c(DimensionHelper.linkAndDimension(constrainAs.g, parentRef.d, 0.0f, 6, "spread"))
    }
}
