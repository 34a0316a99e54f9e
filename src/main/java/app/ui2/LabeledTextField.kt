/*
 * Builds a form field as a column filling the width: an optional label, the InputField, then an
 * optional helper text. The error state comes from errorText. The default visualTransformation is
 * built from the maxLines that is passed, so maxLines = 2 yields MaxLinesTextTransformation(2)
 * unless a transformation is supplied.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import androidx.compose.material.Text

/**
 * Text field with an optional label above it and an optional helper text below it.
 */
@Composable
fun LabeledTextField(
  modifier: Modifier = Modifier,
  label: String?,
  labelEnabled: Boolean = true,
  required: Boolean = true,
  value: String,
  placeholder: String?,
  readOnly: Boolean = false,
  enabled: Boolean = true,
  errorText: String? = null,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  helperText: String? = null,
  focusRequester: FocusRequester? = null,
  leadingIcon: (@Composable () -> Unit)?,
  trailingIcon: (@Composable () -> Unit)? = null,
  maxLines: Int = 5,
  visualTransformation: VisualTransformation = MaxLinesTextTransformation(maxLines),
  onTextChange: (String) -> Unit,
) {
  Column(modifier = modifier.fillMaxWidth()) {
    if (label != null) {
      // The label is indented 6dp and separated from the field by a 4dp gap; when label is null,
      // both are left out.
      FieldLabel(Modifier.padding(start = 6.dp), label, labelEnabled, required)
      Spacer(Modifier.height(4.dp))
    }
    // The focus requester is attached only when one is given; the empty Modifier leaves the chain
    // unchanged otherwise.
    val fieldModifier = Modifier
      .fillMaxWidth()
      .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
    // The field is shown in its error state whenever there is an error text
    val isError = !errorText.isNullOrEmpty()
    // Read from composition locals, so the text follows the active app theme: bodyMd recolored to
    // textPrimary.
    val textStyle = LocalAppTypography.current.bodyMd.copy(color = LocalAppColors.current.textPrimary)
    // Arguments are positional, so their order must match InputField's parameters; readOnly and
    // enabled are both Boolean, and placeholder and errorText are both String?, so a reordered
    // signature would swap them without a compile error.
    InputField(
      fieldModifier,
      value,
      placeholder,
      readOnly,
      enabled,
      isError,
      errorText,
      leadingIcon,
      trailingIcon,
      keyboardOptions,
      textStyle,
      visualTransformation,
      maxLines,
      onTextChange
    )
    // Blank helper text is hidden, while errorText only needs to be non-empty: " " as helperText
    // shows nothing, but " " as errorText still sets isError to true.
    if (!helperText.isNullOrBlank()) {
      Spacer(Modifier.height(4.dp))
      Text(
        helperText,
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.captionLg
      )
    }
  }
}
