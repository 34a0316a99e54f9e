/*
 * Callback that dismisses the host's current snackbar; SnackbarContent uses it as the dismiss
 * action for error results.
 */
package building.facilities

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

// DismissTextSnackbarHandler 类，处理关闭文本 Snackbar 的操作
class DismissTextSnackbarHandler(private val hostState: GenericSnackbarHostState<Result2<String>>) : Function0<Unit> {
    override fun invoke() {
        // 关闭当前显示的 Snackbar
        hostState.currentSnackbarData?.dismiss()
    }
}
