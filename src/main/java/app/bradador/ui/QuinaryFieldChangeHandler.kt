/*
 * Forwards each edited text, unchanged, to the view model as an UpdateExtraPersonPriceAction;
 * SenaryFieldItem uses it.
 */
package app.bradador.ui

class QuinaryFieldChangeHandler(
    val viewModel: RoomPriceViewModel,
) : kotlin.jvm.functions.Function1<String, Unit> {

    override fun invoke(value: String) {
        viewModel.onEvent(RoomPriceAction.UpdateExtraPersonPriceAction(value))
    }
}
