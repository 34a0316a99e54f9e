package app.common.lastsecond

import android.view.View
import ir.cyvimex.lastsecond.LastSecondController

/** Written (it stands nowhere): the list's add button: the listener's add. */
class AddClickListener(private val listener: LastSecondController.Listener) : View.OnClickListener {
    override fun onClick(view: View) = listener.onAddClicked()
}
