/*
 * Constraint block that anchors an element's start to a vertical anchor with no margin. It centers
 * the element vertically between the first reference's top and the second reference's bottom.
 */
package app.ui3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

class StartAlignedConstraints(private val barrierRef: VerticalAnchor,private val firstRef:ConstrainedLayoutReference,private val secondRef:ConstrainedLayoutReference) : (ConstrainScope) -> Unit{
    override operator fun invoke(scope: ConstrainScope) = with(scope){
        start.linkTo(barrierRef)
        top.linkTo(firstRef.top)
        bottom.linkTo(secondRef.bottom)
    }
}
