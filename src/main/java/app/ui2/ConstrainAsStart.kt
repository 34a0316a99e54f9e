package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Aligns top and bottom with the anchor and pins the end to the parent's end.
 */
class ConstrainAsStart(private val anchorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * No start link and no width are set, so the element keeps its wrapped width and is positioned
     * from the parent's end.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.top, 0.dp)
        scope.bottom.linkTo(anchorRef.bottom, 0.dp)
        scope.end.linkTo(scope.parent.end, 0.dp)
    }
}
