package extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.common.ToastUtils

/** Written (it stands nowhere): hides the soft keyboard that [view]'s window shows. */
fun hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Written (it stands nowhere under this name): the app's short toast of the string [resId]. */
fun Fragment.toastRes(resId: Int) = with(ToastUtils) { showToast(resId) }
