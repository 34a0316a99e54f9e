/*
 * A click action that passes the current text to onSubmit and then empties the text state.
 */
package app.config2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SubmitAndClearAction(
    @JvmField val textState: MutableState<String>,
    @JvmField val onSubmit: (String) -> Unit,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // onSubmit runs before clearing, so it receives the text as typed.
        onSubmit(textState.value)
        textState.value = ""
    }
}
