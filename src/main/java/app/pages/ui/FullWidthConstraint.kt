/*
 * Pins a composable's top, bottom and start to the parent and sets its height to the parent's full
 * height. It sets no end link and no margins.
 */
package app.pages.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FullWidthConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
        scope.start.linkTo(parent.start)
        scope.height = Dimension.percent(1f)
    }
}
