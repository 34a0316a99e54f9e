/*
 * Wraps the Material text field in its own 1dp border, whose color shows the error, focus or
 * disabled state. The label is drawn as a placeholder rather than a floating label. A remembered
 * focus flag is set by onFocusChanged and read when choosing the border color, so a change in
 * focus recolors the border. Material's own error styling is turned off, so errors show only
 * through the border and the animated message below the field.
 */
package app.ui2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField as MaterialTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography

@Composable
fun TextField(
    modifier: Modifier,
    value: String,
    label: String,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorMessage: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textStyle: TextStyle,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    textAlign: TextAlign = TextAlign.Start,
    onValueChange: (String) -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the column fills the width whatever
    // the caller passes.
    Column(modifier = modifier.fillMaxWidth()) {
        val labelColor = if (enabled) {
            LocalAppColors.current.textPrimary
        } else {
            LocalAppColors.current.textDisabled
        }
        // The placeholder keeps the caller's text style but takes its color from the enabled state
        // and its alignment from textAlign.
        val labelStyle = textStyle.copy(color = labelColor, textAlign = textAlign)
        // The flag lives for as long as this composable stays in the composition; writing to it
        // from onFocusChanged triggers recomposition with the new border color.
        val isFocused = remember { mutableStateOf(false) }

        // Error wins over focus, focus over the disabled state.
        val borderColor = when {
            isError -> LocalAppColors.current.error
            isFocused.value -> LocalAppColors.current.primary
            !enabled -> LocalAppColors.current.textDisabled
            else -> LocalAppColors.current.border
        }

        // isError is passed as false on purpose, so Material's error colors never fight the custom
        // border and message.
        MaterialTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .onFocusChanged { isFocused.value = it.isFocused }
                .border(1.dp, borderColor, LocalOtgShapes.current.medium),
            enabled = enabled,
            readOnly = false,
            textStyle = textStyle.copy(textAlign = textAlign),
            placeholder = {
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = textAlign,
                    style = labelStyle,
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = false,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            // The border above replaces the built-in background and indicator.
            colors = TextFieldDefaults.textFieldColors(
                textColor = textStyle.color,
                backgroundColor = Color.Transparent,
                cursorColor = LocalAppColors.current.primary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
            ),
        )

        // The message shows only for an error with non-blank text; for example, isError true with
        // errorMessage "  " keeps it hidden.
        androidx.compose.animation.AnimatedVisibility(
            visible = isError && errorMessage != null && !errorMessage.isBlank(),
        ) {
            // The visible check does not smart-cast into this lambda, so the elvis gives Text a
            // non-null string.
            Text(
                text = errorMessage ?: "",
                modifier = Modifier.padding(horizontal = 6.dp),
                color = LocalAppColors.current.error,
                style = LocalTypography.current.captionSm,
            )
        }
    }
}
