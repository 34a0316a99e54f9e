/*
 * Replays one of two composables with the arguments it captured, choosing by kind, using the
 * composer Compose hands in when it restarts the group.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import guest.referral.IconActionButton

/** Restart lambda for TextSections.titleAndSubtitle (kind 0) or IconActionButton (any other kind). */
class ContentLambda(
    private val modifier: Modifier,
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The marker argument is ignored, and the stored changed flags are used with bit 0 set before
     * updateChangedFlags. The captured arguments are cast according to kind: kind 0 needs two
     * Strings and any other kind a Painter and a composable lambda, otherwise a ClassCastException
     * is thrown.
     */
    override fun invoke(composer: Composer, marker: Int) {
        when (kind) {
            0 -> {
                val kk = updateChangedFlags(changed or 1)
                TextSections.titleAndSubtitle(
                    modifier, first as String, second as String, composer, kk,
                )
            }
            else -> {
                val kk = updateChangedFlags(changed or 1)
                IconActionButton(
                    modifier, first as Painter, second as @Composable () -> Unit, composer, kk,
                )
            }
        }
    }
}
