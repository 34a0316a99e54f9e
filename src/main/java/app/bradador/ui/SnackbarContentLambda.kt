package app.bradador.ui

import Y.j_2
import app.common.result.Result2
import app.ui2.ConfirmDialog
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import state.ComposeStateCollector

class SnackbarContentLambda(val stateFlow: GenericSnackbarHostState<Result2<String>>) :
    Function3<SnackbarData, j_2, Int, Unit> {
    override fun invoke(data: SnackbarData, composer: j_2, changed: Int) {
        // The cast throws if the collected value is not a Result2.
        val result = ComposeStateCollector.checkedResult(changed, data, "snackbarState") as Result2<*>
        val extraArgument = j_2.a_2.a
        if (result is Result2.Error<*>) {
            composer.M(-961532883)
            val message = result.errorMessage()
            val extra = RoomPriceIcons.errorIcon
            composer.M(-1277927657)
            var stateChanged6 = composer.g()
            // A new dismiss callback is built only when the stored value is the extraArgument
            // instance. Otherwise the earlier one is reused.
            if (stateChanged6 === extraArgument) {
                stateChanged6 = DismissDialogTwo(stateFlow)
                composer.E(stateChanged6)
            }
            val dismiss = stateChanged6 as Function0<Unit>
            composer.D()
            ConfirmDialog(
                null,
                extra,
                message,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                dismiss,
                composer,
                14155824,
                6,
                825
            )
            composer.D()
        } else if (result is Result2.Ok<*>) {
            composer.M(-960910465)
            val extra2 = RoomPriceIcons.successIcon
            // Throws ClassCastException when the Ok data is not a String.
            val message2 = result.data as String
            composer.M(-1277907765)
            var stateChanged7 = composer.g()
            // Same reuse rule as the error branch. Each branch keeps its own callback under its
            // own key.
            if (stateChanged7 === extraArgument) {
                stateChanged7 = DismissDialogThree(stateFlow)
                composer.E(stateChanged7)
            }
            val dismiss2 = stateChanged7 as Function0<Unit>
            composer.D()
            ConfirmDialog(
                null,
                extra2,
                message2,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                dismiss2,
                composer,
                14155824,
                6,
                825
            )
            composer.D()
        } else {
            // Any other result shows no dialog but still opens and closes a group with its own
            // key.
            composer.M(-960277259)
            composer.D()
        }
    }
}
