/*
 * Constraint that places a composable at the parent's end edge, with its bottom linked to
 * mallRef's top, so it sits directly above that reference.
 */
package evrolor

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceAnchorConstraint(
    private val mallRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        run {
            constrainAs.end.linkTo(constrainAs.parent.end)
            constrainAs.bottom.linkTo(mallRef.top)
        }
    }
}
