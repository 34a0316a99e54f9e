/*
 * Puts a composable below startRef and aligns its start with endRef's start. It has no bottom or
 * end link, and width and height keep their defaults.
 */
package app.pages.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartCenterConstraint(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Sets only two links: margin 8 to startRef.bottom, none to endRef.start.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(startRef.bottom, 8.dp)
        scope.start.linkTo(endRef.start)
    }
}
