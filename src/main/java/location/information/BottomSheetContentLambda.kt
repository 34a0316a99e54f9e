/*
 * Renders a sheet header with a localized title and a close callback that, when clicked, launches
 * a collapse of the sheet controller on the given scope.
 */
package location.information

import Bg.c_2
import D.u_2
import androidx.compose.runtime.Composer
import uikit.BottomSheetController

class BottomSheetContentLambda(private val scope: c_2, private val viewModel: BottomSheetController) : (u_2, Composer, Int) -> Unit {
    override fun invoke(sheetScope: u_2, composer: Composer, changed: Int) {
        // Skipped only when nothing changed and the composer allows skipping.
        if (changed and 17 != 16 || !composer.skipping) {
            val title = Tg.a_2.g(2131886955, composer)
            composer.startReplaceGroup(-1713694101)
            val coroutineScope = scope
            val scopeChanged = composer.changedInstance(coroutineScope)
            val sheet = viewModel
            // The remembered callback is rebuilt when either captured object changes, so a new
            // scope or sheet gets a new callback.
            val invalid = scopeChanged or composer.changed(sheet)
            var cached: Any? = composer.rememberedValue()
            // On first composition nothing is remembered yet, so Composer.Empty also forces
            // creation.
            if (invalid || (cached == Composer.Empty)) {
                cached = LaunchRetryAction(coroutineScope, sheet)
                composer.updateRememberedValue(cached)
            }
            val onClose = cached as () -> Unit
            composer.endReplaceGroup()
            PageHeaderView.render(0, composer, onClose, title)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
