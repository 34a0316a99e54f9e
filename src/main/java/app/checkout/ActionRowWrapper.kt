/*
 * Renders an AddGuestButton and passes the click callback through unchanged.
 */
package app.checkout

import androidx.compose.runtime.Composable

@Composable
private fun ActionRowWrapper(
    onClick: () -> Unit
) {
    AddGuestButton(
        onClick = onClick
    )
}
