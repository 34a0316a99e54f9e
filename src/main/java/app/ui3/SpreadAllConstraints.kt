/*
 * Constraint block that stretches an element across a reference's width, inset by 4dp on each
 * side, with its bottom 4dp above that reference's bottom; its top is left unlinked.
 */
package app.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadAllConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope) = with(scope){

      bottom.linkTo(ref.bottom, margin = 4.dp)
       start.linkTo(ref.start, margin = 4.dp)
        end.linkTo(ref.end, margin = 4.dp)
        width = Dimension.fillToConstraints
    }
}
