/*
 * Builds one shared content lambda once through g0.a_2. It passes CrossIcon.icon, a 24f modifier
 * and the current AppColors.iconColor to Q.M1_2.b.
 */
package app.pages.ui

import app.theme.AppColors
import app.theme.LocalAppColors
import icons2.CrossIcon

object ConstraintSingletons {
    val iconContent = g0.a_2(-455556645, false) { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            Q.M1_2.b(
                CrossIcon.icon,
                null,
                androidx.compose.foundation.layout.g_2.m(androidx.compose.ui.e_2.a_2.a, 24f),
                (composer.z(LocalAppColors) as AppColors).iconColor,
                composer,
                432,
                0
            )
        }
    }
}
