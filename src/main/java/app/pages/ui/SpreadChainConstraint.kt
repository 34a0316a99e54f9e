/*
 * Sits inside targetRef's bottom edge, inset 4 dp from its bottom, start and end.
 */
package app.pages.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadChainConstraint(
    private val targetRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(targetRef.bottom, 4.dp)
        scope.start.linkTo(targetRef.start, 4.dp)
        scope.end.linkTo(targetRef.end, 4.dp)
        // Both horizontal links use 4 dp, so the width is targetRef's width minus 8 dp. For
        // example, 120 dp gives 112 dp.
        scope.width = Dimension.fillToConstraints
    }
}
