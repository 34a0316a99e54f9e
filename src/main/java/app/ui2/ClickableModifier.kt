package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Makes the element clickable: a click runs [onClick].
 */
fun Modifier.ClickableModifier(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
