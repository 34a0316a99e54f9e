/*
 * Lays out a log-in button, centred in a vertical strip with 16 dp of padding on every side, and
 * lets the profile screen attach the button's click action.
 */
package app.profile

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import app.common.dpToPxInt
import ir.cyvimex.app.R

/** The profile screen's header for a user who is not signed in: a log-in button. */
class ProfileHeaderPlaceholderView(context: Context) : LinearLayout(context) {

    val loginButton = AppCompatButton(context).apply { setText(R.string.login) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = dpToPxInt(16)
        setPadding(padding, padding, padding, padding)
        // The button wraps its text rather than stretching across the strip.
        addView(loginButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * The listener replaces any earlier one, and null removes it.
     */
    fun setLoginOnClick(listener: View.OnClickListener?) {
        loginButton.setOnClickListener(listener)
    }
}
