/*
 * Constraint block that holds one layout reference; each invoke links the scope's f to c.e through
 * x_2.b, then links g to the held reference's d, both with 0.0f and 6.
 */
package obsabex

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.x_2
import constraints.ConstrainHelper

internal class ConstrainToAnchorAction(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(infoCard: ConstrainScope) {
        infoCard.c.e.let {
            x_2.b(infoCard.f, it, 0.0f, 6)
        }
        ConstrainHelper.linkTo(infoCard.g, refs.d, 0.0f, 6)
    }
}
