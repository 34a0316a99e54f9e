/*
 * Navigation action toward the info dialog. It packs its isRoom flag into a Bundle under the key
 * "isRoom", the key that InfoDialogArgs.fromBundle reads.
 */
package app.ui.listeners

import android.os.Bundle
import ir.cyvimex.app.R
import androidx.navigation.NavDirections

data class ActionExploreToInfoDialog(
    val isRoom: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_explore_to_infoDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isRoom", this.isRoom)
            return result
        }
}
