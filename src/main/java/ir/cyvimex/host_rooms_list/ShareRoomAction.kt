/*
 * This is the click handler for a room row, and it navigates to the deep link held in the
 * shareRoom string resource. It writes the room id, fixed zero and null values and the source
 * screen into a Parcel, then Base64-encodes the bytes into the extraData argument.
 */
package ir.cyvimex.host_rooms_list

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import navigation2.NavigationHelper
import navigation2.SourceScreen
import app.rooms.model.RoomStateModel

class ShareRoomAction constructor(
    private val fragment: HostRoomsFragment,
    private val room: RoomStateModel,
) : () -> Unit {
    override fun invoke() {
        val roomId = room.id
        val sourceScreen = SourceScreen.unspecified
        val navController = fragment.findNavController()
        val deepLink = fragment.requireContext().getString(R.string.shareRoom)
        // The destination's arguments travel as a Base64-encoded parcel in the deep link.
        val parcel = Parcel.obtain()
        // A Parcel has no field names, so these writes must stay in the exact order the
        // destination reads them.
        parcel.writeLong(roomId)
        parcel.writeInt(0)
        parcel.writeSerializable(null)
        parcel.writeSerializable(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeSerializable(sourceScreen)
        val bytes = parcel.marshall()
        parcel.recycle()
        // NO_WRAP keeps the value on one line, and URL_SAFE uses - and _ in place of + and /, so
        // the value fits in the URL.
        val extraData = Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.URL_SAFE)
        NavigationHelper.navigate(
            navController,
            Uri.parse(NavigationHelper.replaceUrlArg(deepLink, "extraData", extraData))
        )
    }
}
