/*
 * Replays its stored arguments into one of two calls once a composer is supplied: mode 0 calls
 * ItemViews.ItemSection, and any other mode calls e on target. The flags argument of invoke is
 * never read.
 */
package app.dictionary.ui

import androidx.compose.ui.Modifier
import java.io.Serializable
import kotlin.jvm.internal.Lambda

class ComposableWrapperLambda(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val changed: Int,
    val mode: Int,
) : Lambda<Unit>(2), (Y.j_2, Int) -> Unit {
    override fun invoke(composer: Y.j_2, flags: Int) {
        when (mode) {
            0 -> {
                val updatedFlags = G.g_2.c(changed or 1)
                ItemViews.ItemSection(
                    target as Modifier,
                    first as String,
                    second as String,
                    third as tg.c_2,
                    fourth as Function1<*, *>,
                    composer,
                    updatedFlags,
                )
            }
            else -> {
                // Unlike mode 0, here 1 is ORed in after G.g_2.c rather than before: changed 6
                // gives c(6) or 1 here, but c(7) above.
                val updatedFlags = G.g_2.c(changed) or 1
                (target as g0.a_2).e(first, second, third, fourth as Serializable, composer, updatedFlags)
            }
        }
    }
}
