package el

import android.view.View
import ir.cyvimex.roomdetail.rules.RulesDialog

/**
 * Written (it stands nowhere): the rules sheet's click, by [which]: 4 is its error row's retry,
 * which loads the room's page again.
 */
class RetryClickListener(private val dialog: RulesDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            4 -> dialog.viewModel.load()
        }
    }
}
