/*
 * Forwards each edited text, unchanged, to the view model as an UpdateNowruzPriceAction;
 * QuinaryFieldItem uses it.
 */
package app.bradador.ui

class QuaternaryFieldChangeHandler(
    val viewModel: RoomPriceViewModel,
) : kotlin.jvm.functions.Function1<String, Unit> {

    override fun invoke(value: String) {
        viewModel.onEvent(RoomPriceAction.UpdateNowruzPriceAction(value))
    }
}
