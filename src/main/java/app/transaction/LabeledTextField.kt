/*
 * Draws a single-line input box with a label cell beside it and an optional error line beneath. A
 * local focus flag, updated by the text field's focus callback, and whether supportingText is
 * blank together choose the border colors, and a non-blank supportingText also shows as the error
 * line. The field is controlled: it displays value after FormatUtils.localizeDigits and reports
 * each edit through onTextChanged, so the caller must pass the new text back as value for it to
 * appear.
 */
package app.transaction

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.ErrorText

@Composable
fun LabeledTextField(
    modifier: Modifier,
    label: String,
    placeholder: String,
    supportingText: String?,
    value: String,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation,
    onTextChanged: (String) -> Unit,
) {
    // Focus lives only in this composition; remember keeps it across recompositions, and it starts
    // false, so the outline color shows until the field first gains focus.
    val (isFocused, setFocused) = remember { mutableStateOf(false) }
    Column {
        // The caller's modifier sizes only this row, fixed at 44dp tall; the Column and the error
        // line below sit outside it.
        Row(
            modifier = modifier.height(44.dp)
        ) {
            // Border turns to the error color when there is an error, else follows the focus
            Box(
                modifier = Modifier
                    .weight(7.5f)
                    .fillMaxHeight()
                    .border(
                        1.dp,
                        if (!supportingText.isNullOrBlank()) LocalAppColors.current.error else if (isFocused) LocalAppColors.current.primary else LocalAppColors.current.outline,
                        RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                    ),
                contentAlignment = Alignment.Center,
            ) {

                // The field displays the localizeDigits form of value, and onValueChange passes on
                // the edited displayed text, so onTextChanged receives text built from that
                // converted form rather than from value itself.
                BasicTextField(
                    value = FormatUtils.localizeDigits(value),
                    onValueChange = { onTextChanged(it) },
                    modifier = Modifier.fillMaxWidth().padding(8.dp).onFocusChanged { setFocused(it.isFocused) },
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    cursorBrush = SolidColor(LocalAppColors.current.primary),
                    decorationBox = { innerTextField ->
                        if (value.isEmpty()) {
                            Text(
                                text = placeholder,
                                modifier = Modifier.fillMaxWidth().padding(8.dp),
                                style = LocalTypography.current.bodyMd.copy(color = LocalAppColors.current.placeholder)
                            )
                        }
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
                            innerTextField()
                        }
                    }
                )

            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .border(
                        1.dp,
                        if (!supportingText.isNullOrBlank()) LocalAppColors.current.error else LocalAppColors.current.primary,
                        RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                    ),
                contentAlignment = Alignment.Center,
            ) { Text(text = label, color = LocalAppColors.current.primary, style = LocalTypography.current.buttonSm) }

        }
        // Blank or null supportingText hides both the 4dp gap and the error line, which matches
        // the check that picks the border colors.
        if (!supportingText.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            ErrorText(supportingText)
        }
    }

}
