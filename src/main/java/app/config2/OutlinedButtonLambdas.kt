/*
 * Wraps OutlinedButtonLambda.instance as a ComposableLambda under its own fixed key, with tracking
 * off.
 */
package app.config2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object OutlinedButtonLambdas {
    @JvmField
    val composable: ComposableLambda =
        composableLambdaInstance(1524735960, false, OutlinedButtonLambda.instance)
}
