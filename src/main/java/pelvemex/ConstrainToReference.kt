/*
 * Constraint block that pins a composable to the parent's top and links its end to the start of
 * the given reference, so the composable sits just before that reference.
 */
package pelvemex

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToReference(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val parentTop = parent.top
            top.linkTo(parentTop)
            val referenceStart = reference.start
            end.linkTo(referenceStart)
        }
    }
}
