/*
 * Forwards each edited text, unchanged, to the view model as an UpdateWeekendPriceAction;
 * SecondaryFieldItem uses it.
 */
package app.bradador.ui

class PrimaryFieldChangeHandler(
    val viewModel: RoomPriceViewModel,
) : kotlin.jvm.functions.Function1<String, Unit> {

    override fun invoke(value: String) {
        viewModel.onEvent(RoomPriceAction.UpdateWeekendPriceAction(value))
    }
}
