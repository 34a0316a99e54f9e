package app.roomtype.select

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Holds no state, so this one instance serves every call.
 */
internal object TopConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        // Links c.bottom to this anchor.
        val top = c.parent.bottom
        // links with the default margins
        c.bottom.linkTo(top)
    }
}
