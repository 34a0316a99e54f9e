/*
 * Renders a snackbar for a Result2 message: an error shows its error message with one icon, a
 * success shows its data string with another, and any other state renders nothing. Each branch
 * remembers a dismiss callback bound to the host state inside its own replace group, so switching
 * cases keeps the composer's groups consistent.
 */
package location.information

import androidx.compose.runtime.Composer
import helpers.SnackbarArgs
import app.common.result.Result2
import snackbar.GenericSnackbarData
import app.roomlist.GenericSnackbarHostState
import uikit.Snackbars

class SnackbarContentLambda(private val snackbarState: GenericSnackbarHostState<Result2<String>>) : (GenericSnackbarData<Result2<String>>, Composer, Int) -> Unit {
    override fun invoke(snackbarData: GenericSnackbarData<Result2<String>>, composer: Composer, changed: Int) {
        val result = SnackbarArgs.resultOf(changed, snackbarData, "snackbarState") as Result2<String>
        if (result is Result2.Error) {
            composer.startReplaceGroup(-1586391129)
            val icon = IconComposables.iconLambda
            val message = result.errorMessage()
            composer.startReplaceGroup(-1713726371)
            var cached: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            // Built only when nothing is remembered yet; later recompositions reuse the same
            // callback.
            if (cached == empty) {
                cached = DismissSnackbarActionOne(snackbarState)
                composer.updateRememberedValue(cached)
            }
            val onDismiss = cached as () -> Unit
            composer.endReplaceGroup()
            // Both branches make the same snackbar call, differing only in icon, message and
            // dismiss callback.
            Snackbars.messageSnackbar(null, icon, message, null, null, null, false, false, null, null, onDismiss, composer, 14155824, 6, 825)
            composer.endReplaceGroup()
        } else if (result is Result2.Ok) {
            composer.startReplaceGroup(-1585768680)
            val icon = IconComposables.secondIconLambda
            val message = result.data
            composer.startReplaceGroup(-1713706447)
            var cached: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            // Same remember-once pattern as the error branch, kept in its own group.
            if (cached == empty) {
                cached = DismissSnackbarActionTwo(snackbarState)
                composer.updateRememberedValue(cached)
            }
            val onDismiss = cached as () -> Unit
            composer.endReplaceGroup()
            Snackbars.messageSnackbar(null, icon, message, null, null, null, false, false, null, null, onDismiss, composer, 14155824, 6, 825)
            composer.endReplaceGroup()
        } else {
            // Loading and Empty still open and close an empty group, keeping the group structure
            // stable across branches.
            composer.startReplaceGroup(-1585134513)
            composer.endReplaceGroup()
        }
    }
}
