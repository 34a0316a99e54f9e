/*
 * Wraps a composable and runs it whenever the instance is invoked.
 */
package app.ui2

import androidx.compose.runtime.Composable

class CheckPhoneEffect(private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        content()
    }
}
