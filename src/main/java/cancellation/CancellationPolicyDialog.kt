package cancellation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the room's cancellation policy: its kind ("TYPE") as the title, then
 * each of its three steps' titles ("TITLE1".."TITLE3") with what each says ("SUB1".."SUB3").
 */
class CancellationPolicyDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val steps = (1..3).mapNotNull { index ->
            listOfNotNull(args.getString("TITLE$index"), args.getString("SUB$index"))
                .filter { it.isNotBlank() }.takeIf { it.isNotEmpty() }?.joinToString("\n")
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.room_detail_cancellation_policy, args.getString("TYPE").orEmpty()))
            .setMessage(steps.joinToString("\n\n"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
