/*
 * Pins an element's bottom edge to the parent's bottom; it holds no state, so one object serves
 * every use.
 */
package renmevex

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToBottomRef : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }

}
