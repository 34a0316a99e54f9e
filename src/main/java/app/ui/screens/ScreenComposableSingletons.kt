/*
 * Two shared composable lambdas stored as static fields: labelText passes a Tg.a_2.g lookup of one
 * id to U4.b like the plain text entries elsewhere, and ScreenIconLambda passes LongArrowBackIcon
 * to M1_2.b, serving as ActionHandlerLambda's kind 0 content.
 */
package app.ui.screens

import Q.M1_2
import Q.U4
import icons2.LongArrowBackIcon

object ScreenComposableSingletons {

    @JvmField
    val labelText = g0.a_2(-698105803, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            U4.b(Tg.a_2.g(2131888292, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
        }
    })

    @JvmField
    val ScreenIconLambda = g0.a_2(1404698839, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            M1_2.b(LongArrowBackIcon, null, null, 0L, composer, 48, 12)
        }
    })
}
