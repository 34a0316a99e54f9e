/*
 * A single shared constraint block that hands the scope's g and c.f values to
 * ConstrainHelper.linkTo, along with 0.0f and 6.
 */
package obsabex

import androidx.constraintlayout.compose.ConstrainScope
import constraints.ConstrainHelper

internal object ConstrainStartToParent : (ConstrainScope) -> Unit {
    override fun invoke(infoCard: ConstrainScope) {
        val linkRefs = infoCard.c.f
        ConstrainHelper.linkTo(infoCard.g, linkRefs, 0.0f, 6)
    }
}
