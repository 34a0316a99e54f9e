/*
 * Handles a tap on a room row. When the state asks for host essential data, the tap shows a
 * profile-completion bottom sheet whose callback refetches that data. Otherwise it packs the
 * room's id, name and image URL into a Base64 parcel and navigates to the moderation deep link.
 */
package ir.cyvimex.room_list_v2

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.bankmenu.HostProfileCompletionFragment
import app.model.HostRoom
import kotlinx.coroutines.launch
import navigation2.NavigationHelper
import ir.cyvimex.app.R
import roomlist.RoomListV2State
import roomlist.fetchHostEssentialData

/**
 * Holds the state captured at composition, so a later change to the flag applies only after the
 * row is recomposed.
 */
internal class ShareOrShowDialogAction(
    private val state: RoomListV2State,
    private val fragment: RoomListV2Fragment,
    private val room: HostRoom,
) : () -> Unit {
    override fun invoke() {
        if (state.showHostEssentialBottomSheet) {
            // Runs in viewModelScope, so the refetch is tied to the view model's lifetime rather
            // than the bottom sheet's.
            val onCompleted: () -> Unit = {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.fetchHostEssentialData()
                }
            }
            val bottomSheet = HostProfileCompletionFragment()
            bottomSheet.refreshDataCallback = onCompleted
            // The argument is put under the "ARG" key with a null value.
            bottomSheet.arguments = bundleOf("ARG" to HostProfileCompletionFragment.Arg(null))
            // Uses childFragmentManager, so the sheet belongs to this fragment.
            bottomSheet.show(fragment.childFragmentManager, null)
        } else {
            val nc = fragment.findNavController()
            val destinationUri =
                fragment.requireContext().getString(R.string.deepLinkScreen_RoomModeration)

            // Room identity is passed to the destination as a Base64-encoded parcel
            val parcel = Parcel.obtain()
            // The reader must read a long, then two strings, in this same order.
            parcel.writeLong(room.id)
            parcel.writeString(room.name)
            parcel.writeString(room.imageUrl)
            // Marshal before recycle, because recycling returns the parcel to the pool.
            val bytes = parcel.marshall()
            parcel.recycle()
            // URL_SAFE avoids '+' and '/', and NO_WRAP avoids line breaks, so the value can sit
            // inside a URI argument.
            val extraData = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)

            // The extraData placeholder in the deep-link string is replaced before parsing.
            NavigationHelper.navigate(
                nc,
                Uri.parse(NavigationHelper.replaceUrlArg(destinationUri, "extraData", extraData))
            )
        }
    }
}
