/*
 * Serves as a composable content block that calls the wrapped lambda directly for variant 0, or
 * for any other variant wraps it and provides the Material caption style as the text style.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import app.ui2.IntegerContentLambda

class OtgContentLambda(
    val content: ComposableLambda,
    val variant: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips the whole group when the low two bits of changed are 2 and the composer
                // reports skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The lambda is called with a changed mask of 0.
                    content.invoke(composer, 0)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ProvideTextStyle(
                        MaterialTheme.typography.caption,
                        rememberComposableLambda(-2089070817, true, IntegerContentLambda(content)),
                        composer,
                        48
                    )
                }
            }
        }
    }
}
