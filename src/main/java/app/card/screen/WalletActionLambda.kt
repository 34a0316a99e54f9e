/*
 * Back-arrow icon button that hands clicks to the caller's onClick, with no content description
 * for accessibility services.
 */
package app.card.screen

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
internal fun WalletActionLambda(
    onClick: () -> Unit,
) { IconButton(onClick = onClick) { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null) } }
