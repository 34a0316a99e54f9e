/*
 * Gives the extra info form's seven fields by name: bind casts the root to ScrollView and finds
 * each field through a helper that names any missing id.
 */
package ir.cyvimex.profilemanagement.databinding

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgEditText

/** View binding of res/layout/profile_management_extra_body.xml: the extra info form. */
class ProfileManagementExtraBodyBinding(
    val root: ScrollView,
    val phone: OtgEditText,
    val emergencyPhone: OtgEditText,
    val state: TextView,
    val city: TextView,
    val address: OtgEditText,
    val languages: OtgEditText,
    val job: OtgEditText,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(view: View): ProfileManagementExtraBodyBinding {
            // T is inferred from the matching constructor parameter, so state and city come back
            // as TextView and the rest as OtgEditText.
            fun <T : View> find(id: Int, name: String): T =
                view.findViewById(id) ?: throw NullPointerException("Missing required view with ID: $name")
            // Arguments run in order, so the error names the first missing field.
            return ProfileManagementExtraBodyBinding(
                view as ScrollView,
                find(R.id.phone, "phone"),
                find(R.id.emergencyPhone, "emergencyPhone"),
                find(R.id.state, "state"),
                find(R.id.city, "city"),
                find(R.id.address, "address"),
                find(R.id.languages, "languages"),
                find(R.id.job, "job"),
            )
        }
    }
}
