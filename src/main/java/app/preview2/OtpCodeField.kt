/*
 * Renders a single-line outlined text field for a code, with bold 20sp text and a phone keypad,
 * followed by a 4dp gap and an error line. The caller owns the value: each edit is passed to the
 * callback, and it only appears once the caller recomposes with the new otpCode. A non-empty
 * errorText both switches the border to the theme's error color and is shown by ErrorText below
 * the field.
 */
package app.preview2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.ui2.ErrorText
import app.ui2.MaxLinesTextTransformation

@Composable
fun OtpCodeField(otpCode: String, errorText: String, onPhoneNumberChange: (String) -> Unit) {
    val m = Modifier.fillMaxWidth(1f)
    val shape = LocalOtgShapes.current.normal
    // Any non-empty message counts as an error; an empty string leaves the field and its border in
    // the normal state.
    val hasError = errorText.length > 0
    val style = LocalTextStyle.current.copy(color = LocalOtgColors.current.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)

    // As a visual transformation it affects only what is drawn; onValueChange still receives the
    // raw typed text.
    val transformation = MaxLinesTextTransformation(5)

    OutlinedTextField(
        value = otpCode,
        onValueChange = { onPhoneNumberChange(it) },

        modifier = m,
        enabled = true,
        readOnly = false,
        textStyle = style,
        placeholder = PreviewSamples.defaultPreview,
        isError = hasError,
        visualTransformation = transformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true,
        shape = shape,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = LocalOtgColors.current.textPrimary,
            unfocusedBorderColor = LocalOtgColors.current.textSecondary,
            errorBorderColor = LocalOtgColors.current.error,
        )
    )

    // The spacer and error text are emitted as siblings of the field, so their placement depends
    // on the caller's layout.
    Spacer(Modifier.height(4.dp))
    ErrorText(errorText)
}
