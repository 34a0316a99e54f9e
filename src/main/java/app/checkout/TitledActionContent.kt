/*
 * Keeps one addDateFields call's arguments as a (Composer, Int) function that Compose can invoke
 * again.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs addDateFields with the captured arguments when its scope recomposes.
class TitledActionContent(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val actionText: String,
    private val onClick: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * As in IconActionContent, p2 is ignored, and changed or 1 is passed through
     * updateChangedFlags along with the received Composer.
     */
    override fun invoke(p1: Composer, p2: Int) {
        BookingDates.addDateFields(modifier, title, subtitle, actionText, onClick, p1, updateChangedFlags(changed or 1))
    }
}
