package app.roomtype.select

import androidx.constraintlayout.compose.ConstrainScope

internal class ConstrainBelowBlock(
    private val anchor: m1.d_2
): (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        val bottom = c.c.e
        // links with the default margins
        m1.x_2.b(c.f, bottom, 0f, 6)

        // Unlike TopConstraintBlock, the target here comes from the anchor passed in.
        val targetBottom = anchor.d
        H5.h_2.a(c.g, targetBottom, 0f, 6)
    }
}
