/*
 * Switches the view model's state to the In category by copying the current state with only the
 * category changed.
 */
package ir.cyvimex.lanberel.in_out_list

import ir.cyvimex.lanberel.in_out_list.InOutState.InOutCategory

internal class SelectInCategoryAction(private val fragment: InOutListFragment) : () -> Unit {

    override fun invoke() {
        val state = fragment.viewModel.internalState
        state.value = state.value.copy(category = InOutCategory.In)
    }
}
