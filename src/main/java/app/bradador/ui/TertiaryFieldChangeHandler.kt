/*
 * Forwards each edited text, unchanged, to the view model as an UpdateSummerPriceAction;
 * QuaternaryFieldItem uses it.
 */
package app.bradador.ui

class TertiaryFieldChangeHandler(
    val viewModel: RoomPriceViewModel,
) : kotlin.jvm.functions.Function1<String, Unit> {

    override fun invoke(value: String) {
        viewModel.onEvent(RoomPriceAction.UpdateSummerPriceAction(value))
    }
}
