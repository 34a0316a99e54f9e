package app.ui5

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

/** Dismisses the error message that [SnackbarContent] shows (written from its caller). */
internal class FormViewModel(private val snackbarFlow: GenericSnackbarHostState<Result2<String>>) : () -> Unit {
    override fun invoke() {
        snackbarFlow.currentSnackbarData?.dismiss()
    }
}

/** Dismisses the success message that [SnackbarContent] shows (written from its caller). */
internal class TypographyFactory(private val snackbarFlow: GenericSnackbarHostState<Result2<String>>) : () -> Unit {
    override fun invoke() {
        snackbarFlow.currentSnackbarData?.dismiss()
    }
}
