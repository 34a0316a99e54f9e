/*
 * Wraps the Material TextField and passes every parameter straight through. It adds a fixed shape
 * whose top corners come from the theme's small shape and whose bottom corners are square. It also
 * supplies default colors taken from the theme's surface and onSurface.
 */
package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.material.TextField as MaterialTextField

/**
 * Unlike the Material version, modifier, visualTransformation and singleLine have no defaults, so
 * every caller must pass them. The default colors paint the background with the theme surface
 * color and dim the placeholder and the unfocused label to 40% alpha of onSurface. The default
 * interaction source is created inside remember, so the same instance is kept across
 * recompositions at a given call site.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = MaterialTheme.colors.surface,
        placeholderColor = MaterialTheme.colors.onSurface.copy(alpha = 0.4f),
        unfocusedLabelColor = MaterialTheme.colors.onSurface.copy(alpha = 0.4f),
    ),
    interactionSource: MutableInteractionSource =
        remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
) {
    // Arguments are passed by name, so their order here differs from the declaration without
    // changing which value goes where.
    MaterialTextField(
        onValueChange = onValueChange,
        textStyle = textStyle,
        value = value,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        modifier = modifier,
        enabled = enabled,
        visualTransformation = visualTransformation,
        maxLines = maxLines,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        // Top corners rounded, bottom corners square
        shape = MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
        colors = colors,
        singleLine = singleLine
    )

}
