/*
 * Inflates a lone MaterialButton, which is both the root and the only field.
 */
package ir.cyvimex.profile.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import ir.cyvimex.app.R

/** View binding of res/layout/profile_top_action.xml. */
class ProfileTopActionBinding(
    val button: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = button

    companion object {
        /**
         * With no parent, the layout params from the XML are dropped and the caller must attach
         * the button itself.
         */
        fun inflate(inflater: LayoutInflater) =
            ProfileTopActionBinding(inflater.inflate(R.layout.profile_top_action, null, false) as MaterialButton)
    }
}
