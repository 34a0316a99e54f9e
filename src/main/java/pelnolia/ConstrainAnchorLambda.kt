package pelnolia

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAnchorLambda(
    private val anchors: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Start links to the parent's start, so the element sits at the parent's leading
            // edge, below anchors.
            start.linkTo(
                anchor = parent.start,
            )
            top.linkTo(
                anchor = anchors.bottom,
            )
        }
    }
}
