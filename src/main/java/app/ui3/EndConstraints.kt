/*
 * Constraint block that puts an element 8dp below the first reference and aligns its start with
 * the second reference's start. It sets no end or bottom link.
 */
package app.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndConstraints( private val firstRef : ConstrainedLayoutReference, private val secondRef:ConstrainedLayoutReference) : (ConstrainScope) -> Unit{
    override operator fun invoke(scope: ConstrainScope) = with(scope){
        top.linkTo(firstRef.bottom, margin = 8.dp)
        start.linkTo(secondRef.start)
    }
}
