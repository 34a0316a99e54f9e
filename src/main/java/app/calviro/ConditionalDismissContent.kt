/*
 * Shows a dismiss icon button only while the shared visibility flag is true; clicking it calls
 * onDismiss.
 */
package app.calviro

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ConditionalDismissContent(onDismiss: () -> Unit, visibleState: MutableState<Boolean>) {
  if (visibleState.value) {
    // Keyed on onDismiss, so the same invoker is reused across recompositions until a different
    // callback arrives.
    val onClick = remember(onDismiss) { ActionInvoker(onDismiss) }
    IconButton(
      onClick = onClick,
      content = TitleComposables.subtitleContent
    )
  }
}
