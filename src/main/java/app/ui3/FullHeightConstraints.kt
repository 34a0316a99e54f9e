/*
 * Single shared constraint block that pins an element to the parent's start and makes it exactly
 * as tall as the parent.
 */
package app.ui3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FullHeightConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        height = Dimension.percent(1f)
    }
}
