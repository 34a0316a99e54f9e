/*
 * Wraps the Material TextField in a column, with an optional LabelText above it and an error
 * message below it. The field draws its own 1 dp border in the theme's medium shape instead of
 * Material's background and indicator lines. Focus is kept in local state that the field's focus
 * callback updates. On each recomposition, that state together with isError and enabled picks the
 * border color. Edits go straight to onTextChange, so the caller owns value and must pass the new
 * text back for it to appear.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.theme.ThemeDefaults.LocalTypography

@Composable
fun TextField(
    modifier:        Modifier           = Modifier,
    label:           String?            = null,
    labelEnabled:    Boolean            = true,
    labelRequired:   Boolean            = true,
    value:           String,
    placeholder:     String             = "",
    singleLine:      Boolean            = false,
    enabled:         Boolean            = true,
    isError:         Boolean            = false,
    supportingText:  String?            = null,
    keyboardOptions: KeyboardOptions    = KeyboardOptions.Default,
    textStyle:       TextStyle          = LocalTypography.current.bodyMd,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    textAlign:       TextAlign          = TextAlign.Start,
    onTextChange:    (String) -> Unit,
) {
    // Starts false and changes only through the field's focus callback; remember keeps it across
    // recompositions until this composable leaves the composition.
    var focused by remember { mutableStateOf(false) }

    // The first match wins, so isError overrides focus and focus overrides the disabled color; for
    // example, a focused field in error gets the error color, and an unfocused enabled one gets
    // the default border color.
    val borderColor = when {
        isError  -> LocalAppColors.current.error
        focused  -> LocalAppColors.current.primary
        !enabled -> LocalAppColors.current.disabled
        else     -> LocalAppColors.current.borderColor
    }

    // Only the placeholder uses this enabled-dependent color; typed text keeps the color carried
    // by textStyle, through fieldTextStyle and the textColor entry below.
    val effectiveTextColor = if (enabled) LocalAppColors.current.textPrimary else LocalAppColors.current.disabled
    val effectiveTextStyle = textStyle.copy(color = effectiveTextColor, textAlign = textAlign)
    val fieldTextStyle = textStyle.copy(textAlign = textAlign)

    Column(
        modifier            = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null label drops both the label and its 4 dp gap, so the field sits at the top of the
        // column.
        if (label != null) {
            LabelText(
                modifier = Modifier.padding(start = 6.dp),
                label    = label,
                enabled  = labelEnabled,
                required = labelRequired
            )
            Spacer(modifier = Modifier.height(4.dp))
        }

        // Resolves to Material's TextField. The border wraps the whole field in the medium theme
        // shape, and each focus change writes focused, so the border is recolored on the next
        // recomposition. animateContentSize smooths height changes as the content grows or
        // shrinks. readOnly is fixed to false.
        TextField(
            value                = value,
            onValueChange        = onTextChange,
            modifier             = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .onFocusChanged { focused    = it.isFocused }
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = LocalOtgShapes.current.medium
                ),
            enabled              = enabled,
            readOnly             = false,
            textStyle            = fieldTextStyle,
            placeholder          = { Text(text= placeholder,
                style = effectiveTextStyle) },
            visualTransformation = visualTransformation,
            keyboardOptions      = keyboardOptions,
            singleLine           = singleLine,
            // The border modifier draws the outline, so background and indicators stay transparent
            colors               = TextFieldDefaults.textFieldColors(
                textColor               = textStyle.color,
                backgroundColor         = Color.Transparent,
                cursorColor             = LocalAppColors.current.primary,
                focusedIndicatorColor   = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor  = Color.Transparent,
                errorIndicatorColor     = Color.Transparent
            ),
        )

        // The message is composed only when supportingText is non-blank, and then it is visible
        // only while isError is true; toggling isError animates it in and out, while null or blank
        // text never shows anything.
        if (!supportingText.isNullOrBlank()) {
            AnimatedVisibility(visible = isError) {
                Text(
                    modifier = Modifier.padding(vertical = 2.dp, horizontal = 6.dp),
                    text     = supportingText,
                    color    = LocalAppColors.current.error,
                    style    = LocalTypography.current.captionXs
                )
            }
        }
    }
}
