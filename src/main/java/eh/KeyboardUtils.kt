package eh

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import ir.cyvimex.authentication.showKeyboard as focusAndShow

/** Written (it stands nowhere): shows the keyboard for a field and hides it from a screen. */
object KeyboardUtils {
    fun showKeyboard(activity: Activity?, view: View) = focusAndShow(activity, view)

    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
