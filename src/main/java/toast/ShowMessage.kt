package toast

import androidx.fragment.app.Fragment
import app.common.ToastUtils

/**
 * [ToastUtils.showMessage] as a top-level function, so that the request detail can pass it by reference
 * (`this::toast`), which Kotlin does not allow for an extension declared inside an object.
 */
fun Fragment.showMessage(message: String) = with(ToastUtils) { showMessage(message) }
