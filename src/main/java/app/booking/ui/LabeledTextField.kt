/*
 * Draws a 52 dp row of two bordered parts, a transparent single-line text field on the left and
 * the label on the right, with an optional error message underneath. The caller owns the text:
 * every edit is sent out through onTextChanged and only the passed value is ever shown. The field
 * keeps its own focus flag in remembered state to choose the input border colour, while isError
 * overrides the borders and the label colour. Colours and text styles come from the theme's
 * composition locals.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography

/**
 * Single-line text field with its label in a bordered box on the right,
 * and [supportingText] shown below while [isError] is set.
 */
@Composable
fun labeledTextField(
    modifier: Modifier,
    label: String,
    placeholder: String,
    isError: Boolean = false,
    supportingText: String? = null,
    value: String,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    onTextChanged: (String) -> Unit,
) {

    val colorScheme = LocalOtgColors.current

    val typography = LocalTypography.current

    Column(
        modifier = modifier
    ) {

        // input part and label part side by side
        Row(
            modifier = Modifier
                .height(52.dp)
        ) {

            // Starts as true, so the input border uses the focused colour until the first focus
            // callback runs; remember keeps the flag across recompositions.
            var isFocused by remember {
                mutableStateOf(true)
            }

            // Error wins over focus, so an errored field stays in the error colour even while
            // focused; without error, focused uses textPrimary and unfocused uses the placeholder
            // colour.
            val borderColor = if (isError) {
                colorScheme.error
            } else if (isFocused) {
                colorScheme.textPrimary
            } else {
                colorScheme.placeholder
            }

            // Weights 7.5 and 1.5 give the input 7.5 / 9, five sixths of the width, and the label
            // one sixth; only the left corners are rounded here and only the right ones on the
            // label box, so the two borders read as one outlined shape.
            Row(
                modifier = Modifier
                    .weight(7.5f)
                    .fillMaxHeight()
                    .border(
                        width = 1.dp,
                        color = borderColor,
                        shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Background and both indicator colours are transparent, so only the surrounding
                // border marks the field's bounds and state.
                TextField(
                    value = value,
                    onValueChange = onTextChanged,

                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                            // Writing the focus state back into isFocused recomposes the row with
                            // the new border colour.
                            isFocused = it.isFocused
                        },

                    textStyle = typography.bodyMd.copy(
                        color = colorScheme.textPrimary,
                        textAlign = TextAlign.Center
                    ),

                    placeholder = {
                        Text(
                            text = placeholder,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = colorScheme.placeholder,
                            textAlign = TextAlign.Center,
                            style = typography.captionNr,
                        )
                    },

                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    singleLine = true,

                    colors = TextFieldDefaults.textFieldColors(
                        textColor = colorScheme.textPrimary,
                        backgroundColor = Color.Transparent,
                        cursorColor = colorScheme.textPrimary,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    )
                )
            }

            // field title
            Box(
                modifier = Modifier
                    .weight(1.5f)
                    .fillMaxHeight()
                    .border(
                        width = 1.dp,
                        color = if (!isError) colorScheme.textPrimary else colorScheme.error,
                        shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Unlike the input border, the label box and text ignore focus and switch only
                // between textPrimary and the error colour.
                Text(
                    text = label,
                    color = if (!isError) colorScheme.textPrimary else colorScheme.error,
                    style = typography.buttonSm,
                )
            }

        }

        // A null or blank message skips the area entirely, even while isError is set, so no empty
        // animated line is laid out.
        if (!supportingText.isNullOrBlank()) {
            // The message animates in when isError turns true and out when it clears, instead of
            // the layout jumping.
            AnimatedVisibility(isError) {

                Text(
                    text = supportingText,
                    modifier = Modifier
                        .padding(
                            horizontal = 6.dp,
                            vertical = 2.dp
                        ),
                    color = colorScheme.error,
                    style = typography.captionXs,
                )
            }
        }
    }


}
