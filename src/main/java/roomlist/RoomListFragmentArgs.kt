package roomlist

import android.os.Bundle
import androidx.navigation.NavArgs

/** The host room list's navigation argument: the status tab to open (none: every room). */
data class RoomListFragmentArgs(val tabName: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomListFragmentArgs = RoomListFragmentArgs(bundle.getString("tabName"))
    }
}
