/*
 * Callback that dismisses the host's current snackbar; when no snackbar is showing, nothing is
 * dismissed.
 */
package building.facilities

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

// DismissSnackbarHandler 类，处理 Snackbar 的关闭事件
class DismissSnackbarHandler(private val hostState: GenericSnackbarHostState<Result2<String>>) : Function0<Unit> {
    override fun invoke() {
        hostState.currentSnackbarData?.dismiss()
    }
}
