package ir.cyvimex.lastsecond.adjust

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.common.core.state.LoadState
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): a submit's result: on success the list before is told
 * (LAST_SECOND_MODIFIED) and the screen goes back; a failure shows its message.
 */
class SubmitResultHandler(private val fragment: AdjustLastSecondFragment) {
    fun handle(content: Any?) {
        when (content) {
            is LoadState.Success<*> -> {
                val navController = fragment.findNavController()
                navController.previousBackStackEntry?.savedStateHandle?.set("LAST_SECOND_MODIFIED", true)
                navController.navigateUp()
            }
            is LoadState.Error<*> -> Toast.makeText(fragment.requireContext(),
                content.throwable.message ?: fragment.getString(R.string.last_second_discount_range), Toast.LENGTH_LONG).show()
            else -> Unit
        }
    }
}
