/*
 * Holds a report form's root with its description field and two buttons, each found by id in bind.
 */
package ir.cyvimex.profile.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R

/** View binding of res/layout/profile_report.xml. */
class ProfileReportBinding(
    private val root: View,
    val descriptionInput: EditText,
    val firstButton: Button,
    val secondButton: Button,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * The !! makes a missing view throw NullPointerException without naming it, and the root
         * is kept uncast.
         */
        fun bind(view: View) = ProfileReportBinding(
            view,
            view.findViewById<EditText>(R.id.descriptionInput)!!,
            view.findViewById<Button>(R.id.firstButton)!!,
            view.findViewById<Button>(R.id.secondButton)!!,
        )
    }
}
