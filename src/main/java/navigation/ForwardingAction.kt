/*
 * Runs a plain callback for kind 0, or a comment submission on a rate-and-comment view model for
 * any other kind.
 */
package navigation

import androidx.lifecycle.viewModelScope
import app.di2.RateAndCommentViewModel
import kotlinx.coroutines.launch

internal class ForwardingAction(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val callback = target as () -> Unit
                callback.invoke()
            }

            else -> {
                val viewModel = target as RateAndCommentViewModel
                // launch returns at once; the submission continues in viewModelScope and is
                // cancelled if the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.submitComment() }
            }
        }
    }
}
