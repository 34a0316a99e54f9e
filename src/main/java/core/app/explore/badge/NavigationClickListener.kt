package core.app.explore.badge

import android.view.View
import androidx.fragment.app.DialogFragment

/** Written (it stands nowhere): the price sheet's close icon; it closes [dialog]. */
class NavigationClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
