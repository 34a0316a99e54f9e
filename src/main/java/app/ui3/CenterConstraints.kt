/*
 * Constraint block that places an element 4dp past a reference's end and centers it vertically on
 * that reference by linking both its top and its bottom to it.
 */
package app.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterConstraints( private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit{
    override operator fun invoke(scope: ConstrainScope) = with(scope){
        start.linkTo(ref.end, margin = 4.dp)
        top.linkTo(ref.top)
        bottom.linkTo(ref.bottom)
    }
}
