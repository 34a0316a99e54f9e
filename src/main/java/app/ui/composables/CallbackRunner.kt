/*
 * By kind, calls loadMoreTransactions on a view model (0), tests that the target's A and B values
 * are both non-null (1), calls a no-argument function (2), or flips a MutableState<Boolean> (any
 * other value).
 */
package app.ui.composables

import V.q_2
import androidx.compose.runtime.MutableState

// Several callbacks share this class; kind selects which one runs.
internal class CallbackRunner(private val kind: Int, private val target: Any) : Any() {
    operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as GiftTransactionsViewModel).loadMoreTransactions()
                Unit
            }
            1 -> {
                val s = target as q_2
                s.A.value != null && s.B.value != null
            }
            2 -> (target as () -> Unit).invoke()
            else -> {
                (target as MutableState<Boolean>).value = !(target as MutableState<Boolean>).value
                Unit
            }
        }
    }
}
