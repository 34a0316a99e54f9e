package app.roomtype.select

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Holds no state, so this one instance serves every call.
 */
internal object TopConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        // Links c.g to this anchor with zero margin and 6 as the last argument.
        val top = c.c.f
        // links with the default margins
        H5.h_2.a(c.g, top, 0f, 6)
    }
}
