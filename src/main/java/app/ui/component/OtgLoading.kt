/*
 * Shows Material's indeterminate circular progress indicator, sized and placed only by the
 * caller's modifier.
 */
package app.ui.component

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's indeterminate loading indicator.
 */
@Composable
fun OtgLoading(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier)
}
