package obsabex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes the page screen with the captured title and click action.
class StepScreenContent(
    val changed: Int,
    val onClick: () -> Unit,
    val title: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 of changed is set before updateChangedFlags. The incoming force argument is not
        // used.
        PageScreen(updateChangedFlags(changed or 1), composer, onClick, title)
    }
}
