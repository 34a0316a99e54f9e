package ir.cyvimex.authentication

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Written (it stands nowhere): focuses the step's field and shows the keyboard for it. */
fun showKeyboard(activity: Activity?, view: View) {
    view.requestFocus()
    (activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
