/*
 * Callback that dismisses whatever snackbar the host state is currently showing; it does nothing
 * when none is shown.
 */
package building.facilities

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

// DismissErrorSnackbarHandler 类，负责处理 Snackbar 的关闭事件
class DismissErrorSnackbarHandler(private val hostState: GenericSnackbarHostState<Result2<String>>) : Function0<Unit> {
    override fun invoke() {
        // 关闭当前显示的 Snackbar
        hostState.currentSnackbarData?.dismiss()
    }
}
