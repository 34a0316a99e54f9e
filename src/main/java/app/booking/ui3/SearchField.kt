package app.booking.ui3

import Q.m2_2
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.LocalAppShapes

@Composable
internal fun SearchField(
    m: Modifier,
    onClick: () -> Unit,
    hintText: String,
    enabled: Boolean
) {
  // Starts empty; typed input lives only in this remembered state.
  val text = remember { mutableStateOf("") }
  val fieldModifier = m.clickable { onClick() }
  val value = text.value
  val shape = LocalAppShapes.current.field
  // Kind 0 makes the lambda write each new value into text; remembered so the handler instance
  // stays stable.
  val onValueChange = remember { SwitchLambda(0, text) }
  m2_2.b(
      value,
      onValueChange,
      fieldModifier,
      enabled,
      false,
      null,
      null,
      { TextLambda(hintText, 0)() },
      null,
      SearchFieldSingletons.trailingIcon,
      false,
      null,
      null,
      null,
      false,
      0,
      0,
      null,
      shape,
      null
  )
}
