/*
 * Click action that applies the typed gift card code, running applyGiftCard in the view model's
 * own scope.
 */
package ir.cyvimex.booking

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BookingSearchAction(
    private val inputState: MutableState<String>,
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.let {
            // The code is read before launching, so the value applied is the text present at click
            // time even if typing continues.
            val code = inputState.value
            it.viewModelScope.launch {
                it.applyGiftCard(code)
            }
        }
    }
}
