/*
 * Holds a composable lambda and renders it when the instance is invoked like a function.
 */
package app.ui2

import androidx.compose.runtime.Composable

class ContentWrapper3(
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        content.invoke()
    }
}
