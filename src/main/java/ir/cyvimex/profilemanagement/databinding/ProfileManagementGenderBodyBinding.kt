/*
 * Wraps a gender list whose root is the Epoxy list itself, so bind only casts it.
 */
package ir.cyvimex.profilemanagement.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView

/** View binding of res/layout/list_bottom_sheet_gender_picker.xml: the gender list. */
class ProfileManagementGenderBodyBinding(
    val root: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * A root of another type throws ClassCastException.
         */
        fun bind(view: View) = ProfileManagementGenderBodyBinding(view as EpoxyRecyclerView)
    }
}
