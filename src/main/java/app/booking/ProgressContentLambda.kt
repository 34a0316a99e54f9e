package app.booking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Restarts ActionButton with the flags it was first composed with.
class ProgressContentLambda(
    val changedFlags: Int,
    val onClick: () -> Unit,
    val text: String
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Restarts the call with the flags it was first composed with.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // The low bit is set on the stored flags so the restarted call is not skipped.
        ActionButton(text, onClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
