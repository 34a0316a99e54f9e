/*
 * Shows fragment toasts from either an AppError, which toMessage turns into text, or a plain
 * string. Every string variant ends in toastMessage, so its toast is always short. Each call uses
 * requireContext, so the fragment must be attached.
 */
package toasts

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.common.result.AppError
import app.common.result.toMessage

/** Written (it stands nowhere): the registration steps' toasts of an error or a message. */
fun toast(fragment: Fragment, error: AppError, long: Boolean) {
    Toast.makeText(fragment.requireContext(), error.toMessage(fragment.requireContext()),
        if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(error: AppError) = toast(this, error, false)

/**
 * An extension compiles with its receiver as the first parameter, so without this name it would
 * clash on the JVM with the three-argument toast above.
 */
@JvmName("toastError")
fun Fragment.toast(error: AppError, long: Boolean) = toast(this, error, long)

fun toast(fragment: Fragment, message: String) = toastMessage(fragment, message)

fun toastMessage(fragment: Fragment, message: String) {
    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showMessage(message: String) = toastMessage(this, message)

@JvmName("showMessageOf")
fun showMessage(fragment: Fragment, message: String) = toastMessage(fragment, message)

@JvmName("toastText")
fun Fragment.toast(message: String) = toastMessage(this, message)

fun Fragment.showToast(message: String) = toastMessage(this, message)

fun Fragment.show(message: String) = toastMessage(this, message)
