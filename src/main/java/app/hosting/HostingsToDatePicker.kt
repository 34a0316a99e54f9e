/*
 * Navigation direction for the hostings_to_date_picker action that passes isFromTickets in a
 * Bundle under that same key, false unless set.
 */
package app.hosting

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.cyvimex.app.R

data class HostingsToDatePicker(
    val isFromTickets: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.hostings_to_date_picker

    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putBoolean("isFromTickets", this.isFromTickets)
        return result
    }
}
