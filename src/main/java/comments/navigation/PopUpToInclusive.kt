/*
 * Makes popUpTo remove the target destination along with everything above it.
 */
package comments.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
