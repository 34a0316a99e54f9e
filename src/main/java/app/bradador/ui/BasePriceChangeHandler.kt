/*
 * Forwards each base-price text change to the view model as an UpdateBasePriceAction carrying the
 * raw string.
 */
package app.bradador.ui

class BasePriceChangeHandler(private val viewModel: RoomPriceViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onEvent(
            RoomPriceAction.UpdateBasePriceAction(it)
        )
    }
}
