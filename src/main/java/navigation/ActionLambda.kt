/*
 * Packs several small callbacks into one function type. It picks the behaviour by kind and casts
 * target to the type that kind expects. invoke returns Unit for side-effect kinds and a value for
 * kinds 2 and 4.
 */
package navigation

import android.view.inputmethod.BaseInputConnection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavHostController

// Each kind is a separate action on its own target.
internal class ActionLambda(
    private val kind: Int,
    private val target: Any?,
) : () -> Any? {
    /**
     * A target of the wrong type for its kind throws ClassCastException at the cast.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as NavHostController).popBackStack()
                Unit
            }

            // Writes a fixed constant into the target's state field.
            1 -> {
                (target as z.n_2).a.value = z.n_2.a_2.a_3
                Unit
            }

            2 -> {
                // True while the laid-out text is still the current text.
                val scope = target as L.x1_2
                scope.c == (scope.b.value as TextLayoutResult?)?.layoutInput?.text
            }

            3 -> {
                (target as () -> Unit).invoke()
                Unit
            }

            // Returns a new input connection on the target view, built in the non-full-editor
            // mode.
            4 -> BaseInputConnection((target as Y0.P_2).a, false)

            else -> {
                // Every kind other than 0 to 4 lands here and flips the boolean, so false becomes
                // true and true becomes false.
                val state = target as MutableState<Boolean>
                state.value = !state.value
                Unit
            }
        }
    }
}
