/*
 * Composable IconButton that runs onClick and draws the shared close-icon lambda from
 * OtgSingletons.
 */
package app.guarantee

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class OtgCloseButton(
    private val onClick: () -> Unit
) : @Composable () -> Unit{
    @Composable
    override fun invoke() = IconButton(
        onClick = onClick,
        content = OtgSingletons.iconComposable
    )
}
