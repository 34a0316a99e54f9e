package typestep

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Written (it stands nowhere): the room type info dialog's arguments, read from its bundle: the
 * room type whose description it shows, if any.
 */
data class RoomTypeInfoViewModel(val roomTypeName: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomTypeInfoViewModel = RoomTypeInfoViewModel(bundle.getString("roomTypeName"))
    }
}
