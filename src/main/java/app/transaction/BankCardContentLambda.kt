/*
 * Wraps a TransactionRow call as a Compose content lambda, holding the modifier, withdraw result
 * and changed flags until it is invoked with a Composer.
 */
package app.transaction

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.model.WithdrawResult
import kotlin.jvm.functions.Function2

class BankCardContentLambda(
    val modifier: Modifier,
    val cardInfo: WithdrawResult,
    val changedFlags: Int
) : Function2<Composer, Int, Any> {

    override operator fun invoke(composer: Composer, flags: Int): Any {
        // The flags argument is ignored.
        val changed = updateChangedFlags(changedFlags or 1)
        TransactionRow(modifier = modifier, cardInfo = cardInfo, composer = composer, changed = changed)
        return Unit
    }
}
