package pairaction

import androidx.annotation.StringRes
import ir.cyvimex.widget.pairaction.PairActionStateModel
import ir.cyvimex.widget.pairaction.PairActionView

/**
 * Written (it stands nowhere): the two actions of a [PairActionView], primary first, as the search
 * flow's person picker gives them.
 */
class PairActionModel(val primary: Action, val secondary: Action?) {
    class Action(
        val doAction: () -> Unit,
        @StringRes val text: Int,
        val isEnabled: Boolean = true,
    )
}

/** Sets the view's actions to [model]; [doOnRefreshModel] draws them. */
fun PairActionView.setModel(model: PairActionModel) {
    fun PairActionModel.Action.toState() =
        PairActionStateModel.ActionStateModel(doAction, text, false, isEnabled, null)
    this.model = PairActionStateModel(model.primary.toState(), model.secondary?.toState())
}

fun PairActionView.doOnRefreshModel() = bindModel()
