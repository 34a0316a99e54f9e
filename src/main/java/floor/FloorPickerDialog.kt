package floor

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import model.RoomFloor

/** Written (it stands nowhere): what hears the floor that [FloorPickerDialog] picks. */
interface OnFloorSelectedListener {
    fun onFloorSelected(floor: RoomFloor)
}

/**
 * Written (it stands nowhere): the list of floors ([RoomFloor.all]); a tap hands the floor to the
 * fragment that showed the dialog (its parent, an [OnFloorSelectedListener]) and closes it.
 */
class FloorPickerDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(RoomFloor.all.map { it.title }.toTypedArray()) { _, which ->
                (parentFragment as? OnFloorSelectedListener)?.onFloorSelected(RoomFloor.all[which])
            }
            .create()
}
