/*
 * Forwards each edited text, unchanged, to the view model as an UpdateHolidayPriceAction;
 * TertiaryFieldItem uses it.
 */
package app.bradador.ui

class SecondaryFieldChangeHandler(
    val viewModel: RoomPriceViewModel,
) : kotlin.jvm.functions.Function1<String, Unit> {

    override fun invoke(value: String) {
        viewModel.onEvent(RoomPriceAction.UpdateHolidayPriceAction(value))
    }
}
