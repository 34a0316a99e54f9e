/*
 * Constraint block for ConstraintLayout in Compose that pins a composable's end edge to the
 * parent's end.
 */
package pelvemex

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentEnd : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val parentEnd = parent.end
            end.linkTo(parentEnd)
        }
    }
}
