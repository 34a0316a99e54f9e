/*
 * Opens the room preview share screen through a deep link whose extraData argument carries the
 * room id and the RoomManagement source screen.
 */
package ir.cyvimex.roommanagement

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import navigation2.SourceScreen
import navigation2.navigateToUri
import navigation2.replaceUrlArg

internal class ShareRoomExtraDataAction(
    private val fragment: RoomManagementFragment
) : () -> Unit {
    override fun invoke() {
        val roomId = fragment.viewModel.uiState.value.roomId
        val sourceScreen = SourceScreen.RoomManagement
        val navController = fragment.findNavController()
        val template = fragment.requireContext().getString(R.string.nav_uri_room_preview_share)
        // The deep link's extra data is a marshalled parcel, Base64-encoded for the URL
        val parcel = Parcel.obtain()
        // Parcel values are read back by position, so the write order and types must match the
        // reader exactly. Only the room id and the final source screen carry data here.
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
        // marshall has already produced the byte array, so the parcel can be recycled.
        parcel.recycle()
        // URL_SAFE avoids '+' and '/', and NO_WRAP avoids line breaks, so the value fits into a
        // URI argument.
        val extraData = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
        navController.navigateToUri(Uri.parse(replaceUrlArg(template, "extraData", extraData)))
    }
}
