/*
 * Suspending helper that scrolls the list to its last item and then shows a short snackbar
 * carrying a fixed message error.
 */
package app.seldedex

import androidx.compose.foundation.lazy.LazyListState
import app.common.result.AppError
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

suspend fun showDocumentTerms(
    listState: LazyListState,
    messageChannel: GenericSnackbarHostState<Result2<String>>
) {
    // The index comes from layout info at call time, and the snackbar waits until the scroll
    // animation finishes.
    val lastItemIndex = listState.layoutInfo.totalItemsCount - 1
    listState.animateScrollToItem(lastItemIndex)
    val error = Result2.Error<String>(
        AppError.MessageError(
            "برای ادامه قوانین میزبانان اپلیکیشن نمونه" +
                    " را مطالعه کرده و تایید کنید."
        )
    )
    messageChannel.showSnackbarShort(error)
}
