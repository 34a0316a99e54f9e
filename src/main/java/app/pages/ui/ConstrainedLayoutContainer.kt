/*
 * Sends onClick, a modifier and favorite-icon content to Q.L1.a. The modifier combines startRef
 * with a remembered ParentEndConstraint built from endRef. The enabled flag picks both the icon
 * and its tint. invoke builds the content through the companion's favoriteIconContent.
 */
package app.pages.ui

import app.theme.AppColors
import app.theme.LocalAppColors
import icons2.FavoriteBorderIcon
import icons2.FavoriteIcon

class ConstrainedLayoutContainer(
    private val onClick: () -> Unit,
    private val layoutState: m1.j_2,
    private val startRef: m1.d_2,
    private val endRef: m1.d_2,
    private val enabled: Boolean,
) : (Y.j_2, Int) -> Unit {
    override fun invoke(composer: Y.j_2, changed: Int) {
        // Only the low two bits of changed are tested. For example, changed = 6 gives 2, and if
        // composer.t() is true then only composer.y() runs. changed = 7 gives 3 and always builds.
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            // constraints are remembered and rebuilt only when the end reference changes
            composer.M(2129561425)
            val ref = endRef
            val refChanged = composer.L(ref)
            var constraints = composer.g()
            // The stored block is also replaced when composer.g() returns the sentinel
            // Y.j_2.a_2.a. The new block is handed to composer.E.
            if (refChanged || constraints === Y.j_2.a_2.a) {
                constraints = ParentEndConstraint(ref)
                composer.E(constraints)
            }
            // At runtime the cast checks only that the object is a Function1, because the m1.c_2
            // parameter type is erased.
            @Suppress("UNCHECKED_CAST")
            val constrainBlock = constraints as (m1.c_2) -> Unit
            composer.D()
            val modifier = m1.j_2.a_2(startRef, constrainBlock)
            val content = g0.c_2.c(318333188, favoriteIconContent(this.enabled), composer)
            Q.L1.a(
                onClick,
                modifier,
                false,
                null,
                content,
                composer,
                24576,
                12
            )
        }
    }

    companion object {
        fun favoriteIconContent(enabled: Boolean): (Y.j_2, Int) -> Unit = { composer, changed ->
            if ((changed and 3) == 2 && composer.t()) {
                composer.y()
            } else {
                // When enabled is true, the result is FavoriteIcon.favorite tinted with
                // AppColors.accentColor. When it is false, the result is
                // FavoriteBorderIcon.favoriteBorder tinted with r0.H_2.j.
                val icon = if (enabled) FavoriteIcon.favorite else FavoriteBorderIcon.favoriteBorder
                val modifier = androidx.compose.foundation.layout.g_2.m(androidx.compose.ui.e_2.a_2.a, 24f)
                composer.M(766402519)
                val tint = if (enabled) (composer.z(LocalAppColors) as AppColors).accentColor else r0.H_2.j
                composer.D()
                Q.M1_2.b(icon, null, modifier, tint, composer, 432, 0)
            }
        }
    }
}
