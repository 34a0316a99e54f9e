/*
 * Renders one snackbar's data as a ConfirmDialog with no title and no confirm or secondary
 * buttons, chosen by the Result2 it carries. An Error shows its error message and an Ok shows its
 * string data. Each branch remembers a handler that dismisses the host's current snackbar and
 * passes it as the dialog's dismiss action. Any other value renders nothing.
 */
package building.facilities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

// 定义 SnackbarContent 类，负责展示 Snackbar 内容
class SnackbarContent(private val hostState: GenericSnackbarHostState<Result2<String>>) {

    @Composable
    operator fun invoke(snackbarState: SnackbarData<Result2<String>>) {
        // 获取当前 Snackbar 的值
        val resources = snackbarState.value

        // 如果是错误状态，显示错误 Snackbar
        if (resources is Result2.Error) {
            // 创建关闭的回调
            val onDismiss: Function0<Unit> = remember {
                // The remember call has no keys, so the handler is created once for this call site
                // and reused on recomposition.
                DismissTextSnackbarHandler(this.hostState)
            }

            ConfirmDialog(
                content = BuildingFacilitiesComposables.loadingIndicatorLambda,
                title = null,
                description = resources.errorMessage(),
                showConfirm = false,
                showSecondary = false,
                onDismiss = onDismiss,
            )
        } else if (resources is Result2.Ok) {
            // 如果是成功状态，显示成功 Snackbar
            val onDismiss: Function0<Unit> = remember {
                DismissErrorSnackbarHandler(this.hostState)
            }

            // The Ok branch shows a different content lambda from the error branch, with the
            // result's data as the text.
            ConfirmDialog(
                content = BuildingFacilitiesComposables.contentPlaceholderLambda,
                title = null,
                description = resources.data,
                showConfirm = false,
                showSecondary = false,
                onDismiss = onDismiss,
            )
        }
    }
}
