/*
 * Renders an icon button showing the shared close icon, which runs the given callback when
 * clicked.
 */
package bankaccount.newaccount.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class CloseButtonComposable(
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // remember keyed on onClick keeps one ActionWrapper until a different callback is passed.
        IconButton(
            onClick = remember(onClick) { ActionWrapper(onClick) },
            content = ButtonComposables.closeIconLambda,
        )
    }
}
