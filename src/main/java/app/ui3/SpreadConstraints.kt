/*
 * Constraint block that fills the horizontal gap between two references, with an 8dp margin on
 * each side, and sets the top 8dp below the parent's top.
 */
package app.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraints(private val firstRef: ConstrainedLayoutReference,private val secondRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit{
    override operator fun invoke(scope: ConstrainScope) = with(scope){

        top.linkTo(parent.top, margin = 8.dp)
        start.linkTo(firstRef.end, margin = 8.dp)
       end.linkTo(secondRef.start, margin = 8.dp)
        // For example, a first reference ending at 100dp and a second starting at 300dp give a
        // width of 300 − 100 − 16 = 184dp.
        width = Dimension.fillToConstraints
    }
}
