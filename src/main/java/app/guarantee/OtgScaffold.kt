/*
 * Wraps onClick in a new OtgBottomAppBarContent and hands it to OtgBottomAppBar as the bar's
 * content.
 */
package app.guarantee

import androidx.compose.runtime.Composable
import app.ui2.OtgBottomAppBar

class OtgScaffold(
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val appContent =  OtgBottomAppBarContent(onClick = onClick)
        OtgBottomAppBar(
            content = appContent
        )
    }
}
