/*
 * Wraps OutlinedButtonAltLambda.instance as a ComposableLambda under a fixed key, with tracking
 * off.
 */
package app.config2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object OutlinedButtonAltLambdas {
    @JvmField
    val composable: ComposableLambda =
        composableLambdaInstance(239841616, false, OutlinedButtonAltLambda.instance)
}
