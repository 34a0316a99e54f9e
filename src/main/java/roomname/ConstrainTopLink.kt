/*
 * Constraint block that pins only the top edge to the parent's top and leaves horizontal placement
 * unconstrained.
 */
package roomname

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainTopLink : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
        }
    }

    companion object {
        /**
         * The class holds no state, so this one shared instance can be reused wherever the
         * constraint is needed.
         */
        val Default = ConstrainTopLink()
    }
}
