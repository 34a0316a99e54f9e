/*
 * Holds the six arguments of one addDateTextField call so that Compose can call it again as a
 * (Composer, Int) function.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// Re-runs addDateTextField with the captured arguments when its scope recomposes.
class IconActionContent(
    private val modifier: Modifier,
    private val label: String,
    private val onClick: () -> Unit,
    private val description: String,
    private val icon: ImageVector,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is unused. The call instead gets the stored changed mask, with its lowest bit set and run
     * through updateChangedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        BookingDates.addDateTextField(modifier, label, onClick, description, icon, p1, updateChangedFlags(changed or 1))
    }
}
