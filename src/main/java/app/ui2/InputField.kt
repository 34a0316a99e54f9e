/*
 * Renders an outlined text field styled from the app theme, with an error message under it when
 * needed. Every setting is passed straight through from the caller. The field keeps no text of its
 * own, so the caller must feed each onTextChange result back in as value.
 */
package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes

/**
 * LabeledTextField's input: an outlined field with the placeholder while empty, in the error colour
 * when isError, and the error text below it.
 */
@Composable
fun InputField(
    modifier: Modifier,
    value: String,
    placeholder: String?,
    readOnly: Boolean,
    enabled: Boolean,
    isError: Boolean,
    errorText: String?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions,
    textStyle: TextStyle,
    visualTransformation: VisualTransformation,
    maxLines: Int,
    onTextChange: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    // A placeholder composable is built only when placeholder is non-null. Borders use textPrimary
    // when focused, outline otherwise and error while isError.
    OutlinedTextField(
        value = value,
        onValueChange = onTextChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        placeholder = placeholder?.let { { Text(it, color = colors.placeholder) } },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        maxLines = maxLines,
        shape = LocalOtgShapes.current.normal,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = colors.textPrimary,
            unfocusedBorderColor = colors.outline,
            errorBorderColor = colors.error,
        ),
    )
    // errorText is ignored while isError is false, and isError without any text only recolours the
    // border.
    if (isError && errorText != null) ErrorText(errorText)
}
