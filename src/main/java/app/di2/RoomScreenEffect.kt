/*
 * Turns comment results from the view model's event stream into toasts. A success result shows a
 * confirmation toast and then calls onSuccess, while a failure shows the error's message with its
 * digits converted to Persian. RoomScreenEffect collects the stream, and ToastEffect handles one
 * result at a time.
 */
package app.di2

import android.content.Context
import android.widget.Toast
import comment.viewmodel.CommentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.common.result.toMessage
import app.common.text.toPersianDigits

internal class RoomScreenEffect(
    private val viewModel: RateAndCommentViewModel,
    private val context: Context,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of a previous result once a newer one arrives; a fresh
        // ToastEffect is built for each result.
        viewModel.events.collectLatest { result ->
            ToastEffect(context, onSuccess).invoke(result)
        }
    }
    class ToastEffect(
    private val context: Context,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke(result: CommentResult) {
        when (result) {
            // Idle is the event the comment submit sends after the repository succeeds, so it gets
            // the success toast before onSuccess runs.
            CommentResult.Idle -> {
                Toast.makeText(context, "ثبت نظر با موفقیت انجام شد!", Toast.LENGTH_SHORT).show()
                onSuccess()
            }

            is CommentResult.Failure -> {
                Toast.makeText(
                    context,
                    result.error.toMessage(context).toPersianDigits(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
}
