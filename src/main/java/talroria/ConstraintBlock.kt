/*
 * Reusable ConstraintLayout rule that aligns an element's end with the parent's end and its top
 * with another reference's top.
 */
package talroria

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Implements the function type, so an instance can be passed wherever a ConstrainScope lambda is
 * expected.
 */
class ConstraintBlock(private val references: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end)
        it.top.linkTo(references.top)
    }
}
