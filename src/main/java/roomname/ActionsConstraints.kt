package roomname

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the step's action bar to the bottom of the parent. */
object ActionsConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
