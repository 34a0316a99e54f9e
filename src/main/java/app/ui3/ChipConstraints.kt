/*
 * Constraint block that starts an element 4dp past the first reference's end and centers it
 * vertically between the second reference's bottom and the parent's bottom, with 8dp margins on
 * both.
 */
package app.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChipConstraints( private val firstRef: ConstrainedLayoutReference,private val secondRef:ConstrainedLayoutReference) : (ConstrainScope) -> Unit{
    override operator fun invoke(scope: ConstrainScope) = with(scope){
        start.linkTo(firstRef.end, margin = 4.dp)
        top .linkTo(secondRef.bottom, margin = 8.dp)
       bottom.linkTo(parent.bottom, margin = 8.dp)
    }
}
