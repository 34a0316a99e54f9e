/*
 * Replays TextSections.titleSection with the captured modifier, title and optional label, passing
 * the stored changed flags with bit 0 set; the marker argument goes unused.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restart lambda that re-invokes TextSections.titleSection. */
class TextLambda(
    private val modifier: Modifier,
    private val title: String,
    private val label: String?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, marker: Int) {
        TextSections.titleSection(
            modifier, title, label,
            composer, updateChangedFlags(changed or 1),
        )
    }
}
