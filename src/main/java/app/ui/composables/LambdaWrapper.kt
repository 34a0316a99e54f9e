/*
 * Renders one of three things by kind: 0 a navigation IconButton running content, 1 a wallet
 * AppBottomSheet, and any other kind forwards two PairRef values to a MediaClickHandler.
 */
package app.ui.composables

import Q.t_2
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.ui.AppBottomSheet
import app.card.screen.WalletComposableSingletons
import app.card.screen.WalletNavigationIconLambda
import room.media2.MediaClickHandler

// Several lambdas share this class; kind selects which one runs.
internal class LambdaWrapper(
    private val kind: Int,
    private val content: Any
) : Any() {

    @Composable
    operator fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> IconButton(onClick = content as () -> Unit) {
                IconLambda()
            }

            // content becomes the click action of WalletNavigationIconLambda, and the title comes
            // from WalletComposableSingletons.
            1 -> AppBottomSheet(
                defaults = t_2.a,
                titleContent = WalletComposableSingletons.title,
                navigationIcon = { WalletNavigationIconLambda(content as () -> Unit)() }
            )

            else -> {
                // Only this branch reads first and second; arguments that are not PairRef throw
                // ClassCastException.
                val pair1 = first as PairRef
                val pair2 = second as PairRef
                (content as MediaClickHandler).onChange(pair1.value, pair2.value)
            }
        }
    }
}
