package ir.cyvimex.lastsecond.databinding

import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton

/** Written (view binding of layout last_second_action): its root is the submit button. */
class LastSecondActionBinding(private val rootView: OtgButton, @JvmField val btnSubmit: OtgButton) : ViewBinding {
    override fun getRoot(): OtgButton = rootView
}
