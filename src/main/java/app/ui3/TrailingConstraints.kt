/*
 * Constraint block that aligns an element's start with the first reference's start. It centers the
 * element vertically between a point 8dp below the second reference and a point 8dp above the
 * parent's bottom.
 */
package app.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TrailingConstraints(

    private val firstRef: ConstrainedLayoutReference, private val secondRef: ConstrainedLayoutReference

) : (ConstrainScope) -> Unit{

    override operator fun invoke(scope: ConstrainScope) = with(scope){

        start.linkTo(firstRef.start)
        top.linkTo(secondRef.bottom, margin = 8.dp)
        bottom.linkTo(parent.bottom, margin = 8.dp)
    }
}
