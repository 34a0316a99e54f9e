package uikit

import androidx.fragment.app.Fragment
import app.di.FormatUtils
import toasts.toastMessage

/** Written (it stands nowhere): the comment form's and reply sheet's toasts (`toast.ErrorToaster`), through the app's `toasts`. */
object ErrorToaster {
    fun showError(fragment: Fragment, message: String) = toastMessage(fragment, message)

    fun showMessage(messageId: Int, fragment: Fragment) = toastMessage(fragment, fragment.getString(messageId))

    fun showSuccess(messageId: Int, fragment: Fragment) = showMessage(messageId, fragment)
}

/** Written (it stands nowhere): a price in grouped, localized digits. */
fun formatPriceParts(price: Double): String = FormatUtils.localizeDigits(FormatUtils.formatGrouped(price))
