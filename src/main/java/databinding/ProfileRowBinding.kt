package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** The host's status badge row of res/layout/pp_profile_item.xml. */
class ProfileRowBinding(private val root: LinearLayout) : ViewBinding {
    override fun getRoot(): View = root
}
