package app.seldedex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.compose.ComposeStateCollector
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

class SeldeDexSnackbarContent(private val dialogState: GenericSnackbarHostState<Result2<String>>) : (SnackbarData<Result2<String>>, Composer, Int) -> Unit {
    override fun invoke(p1: SnackbarData<Result2<String>>, p2: Composer, p3: Int){
        // Anything that is neither Error nor Ok draws nothing.
        val snackbarState= ComposeStateCollector.collectState(p3, p1, "snackbarState") as Result2<String>
        if(snackbarState is Result2.Error){
            val message= snackbarState.errorMessage()
            // Dismisses whatever snackbar is current when tapped, not necessarily p1; a no-op if
            // none is showing.
            val onDismiss: () -> Unit = remember { {
                dialogState.getCurrentData()?.dismiss()
            } }
            // progressIndicatorLambda draws ErrorIcon, so the Error result gets the error icon.
            ConfirmDialog(progressIndicator= SeldeDexComposableSingletons.progressIndicatorLambda, message= message, showAction= false, showCloseButton= false, onDismiss= onDismiss)
        } else if(snackbarState is Result2.Ok){
            val message= snackbarState.data
            val onDismiss: () -> Unit = remember { {
                dialogState.getCurrentData()?.dismiss()
            } }
            // errorIconLambda draws SnackBarSuccessIcon, so the Ok result gets the success icon.
            ConfirmDialog(progressIndicator= SeldeDexComposableSingletons.errorIconLambda, message= message, showAction= false, showCloseButton= false, onDismiss= onDismiss)
        }


    }
}
