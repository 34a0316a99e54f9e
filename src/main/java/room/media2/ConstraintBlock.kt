package room.media2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintBlock(private val targetRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Pins the top to the parent and the end to the target's absolute left edge.
        scope.top.linkTo(scope.parent.top)
        // absoluteLeft does not flip in right-to-left layouts, while end does. In RTL the end edge
        // meets the target's left.
        scope.end.linkTo(targetRef.absoluteLeft)
    }
}
