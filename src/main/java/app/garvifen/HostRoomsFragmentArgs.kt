package app.garvifen

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (it stands nowhere): the host room list's navigation argument, the host whose rooms it lists. */
data class HostRoomsFragmentArgs(val roomListId2: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HostRoomsFragmentArgs = HostRoomsFragmentArgs(bundle.getLong("roomListId2"))
    }
}
