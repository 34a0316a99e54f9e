/*
 * Shows an outlined search field with a placeholder hint and a search icon at its end. Typed text
 * lives in a local state that starts empty and is written through SwitchLambda with kind 0, while
 * a tap on the field calls onClick.
 */
package app.booking.ui3

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTypography
import app.theme.LocalOtgShapes

@Composable
internal fun SearchField(
    m: Modifier,
    onClick: () -> Unit,
    hintText: String,
    enabled: Boolean
) {
  val text = remember { mutableStateOf("") }
  val fieldModifier = m.clickable { onClick() }
  val value = text.value
  val shape = LocalOtgShapes.current.normal
  // Remembered once, so the same setter stays bound to this text state across recompositions.
  val onValueChange = remember { SwitchLambda(0, text) }
  OutlinedTextField(
      value = value,
      onValueChange = onValueChange,
      modifier = fieldModifier,
      enabled = enabled,
      readOnly = false,
      placeholder = { Text(hintText, fontSize = 16.sp, style = LocalAppTypography.current.bodyMd) },
      trailingIcon = SearchFieldSingletons.trailingIcon,
      isError = false,
      singleLine = false,
      shape = shape,
  )
}

/**
 * Holds the icon lambda once, so each SearchField passes the same instance instead of a new one
 * per recomposition.
 */
internal object SearchFieldSingletons {
  /** The search mark at the field's end. */
  val trailingIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Search, contentDescription = null)
  }
}
