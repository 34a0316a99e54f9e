/*
 * Pops the nav back stack for kind 0; any other kind calls e() on the target and returns its
 * result.
 */
package navigation

import androidx.navigation.NavHostController

internal class PaymentQueueAction(
    private val kind: Int,
    private val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as NavHostController).popBackStack()
                Unit
            }
            else -> (target as Q.o_2).e()
        }
    }
}
