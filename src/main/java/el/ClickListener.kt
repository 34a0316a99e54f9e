package el

import android.view.View
import ir.cyvimex.roomdetail.description.DescriptionDialog

/**
 * Written (it stands nowhere): the description dialog's click, by [which]: 0 is its error row's
 * retry, which loads the room's page again.
 */
class ClickListener(private val dialog: DescriptionDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> dialog.viewModel.load()
        }
    }
}
