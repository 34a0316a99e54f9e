/*
 * Constraint block that places an element 4dp under a reference, starts it at that reference's
 * start, and stretches it to 8dp before the parent's end.
 */
package app.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadEndConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
     override operator fun invoke(scope: ConstrainScope) = with(scope){

        top.linkTo(ref.bottom, margin = 4.dp)
        start.linkTo(ref.start)
         end.linkTo(parent.end, margin = 8.dp)
        width = Dimension.fillToConstraints
    }
}
