/*
 * Gives the personal info form's ten views by name. bind casts the root to ScrollView, then finds
 * the photo, the button, the text fields and the gender and birth date labels through a helper
 * that names any missing id.
 */
package ir.cyvimex.profilemanagement.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgEditText

/** View binding of res/layout/profile_management_personal_body.xml: the personal info form. */
class ProfileManagementPersonalBodyBinding(
    val root: ScrollView,
    val photo: ImageView,
    val button: MaterialButton,
    val userName: OtgEditText,
    val firstName: OtgEditText,
    val lastName: OtgEditText,
    val gender: TextView,
    val birthDate: TextView,
    val nationalCode: OtgEditText,
    val mail: OtgEditText,
    val bio: OtgEditText,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(view: View): ProfileManagementPersonalBodyBinding {
            // T comes from the constructor parameter at each call, so photo resolves to ImageView,
            // button to MaterialButton, gender and birthDate to TextView, and the rest to
            // OtgEditText.
            fun <T : View> find(id: Int, name: String): T =
                view.findViewById(id) ?: throw NullPointerException("Missing required view with ID: $name")
            // The lookups run in argument order, so when several ids are missing the error names
            // the earliest, photo before bio.
            return ProfileManagementPersonalBodyBinding(
                view as ScrollView,
                find(R.id.photo, "photo"),
                find(R.id.button, "button"),
                find(R.id.userName, "userName"),
                find(R.id.firstName, "firstName"),
                find(R.id.lastName, "lastName"),
                find(R.id.gender, "gender"),
                find(R.id.birthDate, "birthDate"),
                find(R.id.nationalCode, "nationalCode"),
                find(R.id.mail, "mail"),
                find(R.id.bio, "bio"),
            )
        }
    }
}
