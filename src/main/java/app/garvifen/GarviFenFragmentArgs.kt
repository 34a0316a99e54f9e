package app.garvifen

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (it stands nowhere): the host room list's navigation argument, the host whose rooms it lists. */
data class GarviFenFragmentArgs(val roomListId2: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GarviFenFragmentArgs = GarviFenFragmentArgs(bundle.getLong("roomListId2"))
    }
}
