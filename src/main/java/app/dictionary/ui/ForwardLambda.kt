/*
 * Replays two stored arguments into a call chosen by mode; the call's flags come only from
 * changed, never from invoke's flags.
 */
package app.dictionary.ui

import androidx.compose.ui.Modifier
import app.model.pdp.IdSummary
import kotlin.jvm.internal.Lambda
import widgets.ActionButtons

class ForwardLambda(
    val changed: Int,
    val mode: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Unit>(2), (Y.j_2, Int) -> Unit {
    override fun invoke(
        composer: Y.j_2,
        flags: Int,
    ) {
        when (mode) {
            0 -> {
                val updatedFlags = G.g_2.c(changed or 1)
                InfoViews.InfoContent(first as Modifier, second as IdSummary, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = G.g_2.c(changed or 1)
                // In this mode first must be the button's String and second a Function0, the
                // reverse of their roles in mode 0.
                ActionButtons.ActionButton(updatedFlags, composer, second as Function0<*>, first as String)
            }
        }
    }
}
