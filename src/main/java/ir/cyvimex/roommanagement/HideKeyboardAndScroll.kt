package ir.cyvimex.roommanagement

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.common.dpToPx
import app.common.result.Amount
import kotlinx.coroutines.launch

/**
 * Submit handler closes the keyboard if open, then launches UpdateLateCheckoutPricesJob, with
 * adults and children as Double while babies stays Int.
 */
internal fun HideKeyboardAndScroll(
    fragment: RoomManagementFragment,
): (Amount, Amount, Int) -> Unit = { adults, children, babies ->
    val context = fragment.requireContext()
    val view = (context as Activity).findViewById<View>(android.R.id.content)!!
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    // The keyboard is treated as open when the visible frame is notably shorter than the root view
    if (view.rootView.height - rect.height() > dpToPx(100.0f)) {
        // If the service lookup returns null, the toggle is skipped and the update still launches.
        val manager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        manager?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
    val viewModel = fragment.viewModel
    viewModel.viewModelScope.launch(
        block = UpdateLateCheckoutPricesJob(viewModel, adults.value.toDouble(), children.value.toDouble(), babies)
    )
}
