/*
 * Holds ten fixed slider colors and picks one per state: thumbColor and trackColor each choose
 * among four fields by the enabled and checked flags, then return that choice through
 * rememberUpdatedState, so a reader of the State sees the latest choice after recomposition.
 * equals and hashCode cover all ten fields, so two instances with the same colors compare equal
 * and hash alike.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class SliderColors(
    val enabledThumbStart: Color,
    val enabledTrackStart: Color,
    val enabledThumbEnd: Color,
    val enabledTrackEnd: Color,
    val disabledThumbStart: Color,
    val disabledTrackStart: Color,
    val disabledThumbEnd: Color,
    val disabledTrackEnd: Color,
    val inactiveThumbStart: Color,
    val inactiveTrackStart: Color,
) {

    @Composable
    internal fun thumbColor(enabled: Boolean, checked: Boolean): State<Color> {
        // Choice by (enabled, checked): (true, true) gives enabledThumbEnd, (true, false)
        // disabledThumbStart, (false, true) disabledTrackEnd, (false, false) inactiveTrackStart.
        val targetValue = if (enabled) {
            if (checked) enabledThumbEnd else disabledThumbStart
        } else {
            if (checked) disabledTrackEnd else inactiveTrackStart
        }
        return rememberUpdatedState(targetValue)
    }

    @Composable
    internal fun trackColor(enabled: Boolean, checked: Boolean): State<Color> {
        // Choice by (enabled, checked): (true, true) gives enabledTrackStart, (true, false)
        // enabledTrackEnd, (false, true) disabledThumbEnd, (false, false) inactiveThumbStart.
        val targetValue = if (enabled) {
            if (checked) enabledTrackStart else enabledTrackEnd
        } else {
            if (checked) disabledThumbEnd else inactiveThumbStart
        }
        return rememberUpdatedState(targetValue)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SliderColors

        if (enabledThumbStart != other.enabledThumbStart) return false
        if (enabledTrackStart != other.enabledTrackStart) return false
        if (enabledThumbEnd != other.enabledThumbEnd) return false
        if (enabledTrackEnd != other.enabledTrackEnd) return false
        if (disabledThumbStart != other.disabledThumbStart) return false
        if (disabledTrackStart != other.disabledTrackStart) return false
        if (disabledThumbEnd != other.disabledThumbEnd) return false
        if (disabledTrackEnd != other.disabledTrackEnd) return false
        if (inactiveThumbStart != other.inactiveThumbStart) return false
        if (inactiveTrackStart != other.inactiveTrackStart) return false

        return true
    }

    /**
     * Combines all ten fields in the same order as equals, with the usual multiply-by-31 step, so
     * equal instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = enabledThumbStart.hashCode()
        result = 31 * result + enabledTrackStart.hashCode()
        result = 31 * result + enabledThumbEnd.hashCode()
        result = 31 * result + enabledTrackEnd.hashCode()
        result = 31 * result + disabledThumbStart.hashCode()
        result = 31 * result + disabledTrackStart.hashCode()
        result = 31 * result + disabledThumbEnd.hashCode()
        result = 31 * result + disabledTrackEnd.hashCode()
        result = 31 * result + inactiveThumbStart.hashCode()
        result = 31 * result + inactiveTrackStart.hashCode()
        return result
    }
}
