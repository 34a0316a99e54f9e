/*
 * Fills the price screen's lazy list with one fixed header item followed by six field items, all
 * sharing one view model and room state.
 */
package app.bradador.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

class PriceScreenLazyContent(
    private val state: RoomPriceViewModel,
    private val roomInfo: State<RoomPriceState>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item(content = RoomPriceComposables.itemContent)
            // Items carry no keys, so the list tracks them by position; reordering these calls
            // reorders the screen.
            item { PrimaryFieldItem(viewModel = state, state = roomInfo)(this) }
            item { SecondaryFieldItem(viewModel = state, state = roomInfo)(this) }
            item { TertiaryFieldItem(viewModel = state, state = roomInfo)(this) }
            item { QuaternaryFieldItem(viewModel = state, state = roomInfo)(this) }
            item { QuinaryFieldItem(viewModel = state, state = roomInfo)(this) }
            item { SenaryFieldItem(viewModel = state, state = roomInfo)(this) }
        }
    }
}
