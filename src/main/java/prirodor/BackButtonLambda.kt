package prirodor

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

// Lambda factory accepting only back navigation
@Composable
fun BackButtonLambda(onBack: () -> Unit): @Composable () -> Unit = {
    IconButton(onClick = onBack) {
        // The click goes to the onBack supplied by the caller.
        ComposableSingletons.backIcon()
    }
}
