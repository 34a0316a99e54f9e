package roomname

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Puts the guide button at the end, just above [actionsRef] (the step's action bar). */
class GuideButtonConstraints(private val actionsRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(actionsRef.top)
        p1.end.linkTo(p1.parent.end)
    }
}
