/*
 * Constrains a composable so that its end edge meets the parent's end and its bottom edge meets
 * the anchor's top.
 */
package app.roomtype.select

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowBlock(
    private val anchor: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        val bottom = c.parent.end
        // links with the default margins
        c.end.linkTo(bottom)

        val targetBottom = anchor.top
        c.bottom.linkTo(targetBottom)
    }
}
