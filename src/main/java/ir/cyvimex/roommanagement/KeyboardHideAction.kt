package ir.cyvimex.roommanagement

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.common.dpToPx
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dismiss handler: closes the keyboard if the visible frame shows it open, then collapses the
 * sheet in a coroutine on the given scope.
 */
internal fun KeyboardHideAction(
    fragment: RoomManagementFragment,
    scope: CoroutineScope,
    sheetState: SwipeableState,
): () -> Unit = {
    val context = fragment.requireContext()
    val view = (context as Activity).findViewById<View>(android.R.id.content)!!
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    // The keyboard is treated as open when the visible frame is notably shorter than the root view
    if (view.rootView.height - rect.height() > dpToPx(100.0f)) {
        // A null service skips the toggle; the sheet still collapses.
        val manager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        manager?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
    scope.launch {
        sheetState.collapse()
    }
}
