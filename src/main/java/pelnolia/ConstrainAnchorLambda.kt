package pelnolia

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAnchorLambda(
    private val anchors: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Start links to the parent's end, so the element sits beyond the parent's trailing
            // edge, below anchors.
            start.linkTo(
                anchor = parent.end,
            )
            top.linkTo(
                anchor = anchors.bottom,
            )
        }
    }
}
