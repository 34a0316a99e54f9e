/*
 * Pins a constrained composable to the parent's end and sets its bottom against the referenced
 * element's top, stacking it above.
 */
package app.peldadex

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelow(private val bottomRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(bottomRef.top)
    }
}
