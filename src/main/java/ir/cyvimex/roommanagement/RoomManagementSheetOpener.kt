/*
 * Shows a confirmation alert sheet for deleting the room, with all of its texts taken from the
 * fragment's string resources. The positive action launches deleteRoomCoroutine in the room view
 * model's viewModelScope. The negative action carries no callback of its own. The sheet is shown
 * on the fragment's parent fragment manager.
 */
package ir.cyvimex.roommanagement

import alert.AlertParams
import alert.AlertSheetFragment
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RoomManagementSheetOpener(private val viewModel: RoomManagementFragment) : () -> Unit {

    override fun invoke() {
        val title = viewModel.getString(2131887838)
        val message = viewModel.getString(2131887921)
        val positiveText = viewModel.getString(2131887837)
        val positiveAction = AlertParams.AlertAction({
            val roomViewModel = viewModel.viewModel
            // viewModelScope ties the delete to the view model's lifetime instead of the sheet's,
            // so dismissing the sheet does not cancel it.
            roomViewModel.viewModelScope.launch { roomViewModel.deleteRoomCoroutine() }
        }, positiveText)
        val cancel = viewModel.getString(2131886178)
        val negativeAction = AlertParams.AlertAction(null, cancel)
        val alertParams = AlertParams(title, message, positiveAction, negativeAction, true)
        val alertSheetFragment = AlertSheetFragment()
        val args = Bundle()
        // The parameters travel in the arguments bundle under SHEET_PARAMS, so AlertParams has to
        // be Serializable for this call.
        args.putSerializable("SHEET_PARAMS", alertParams)
        alertSheetFragment.arguments = args
        val parentFragmentManager: FragmentManager = viewModel.getParentFragmentManager()
        alertSheetFragment.show(parentFragmentManager, null as String?)
    }

}
