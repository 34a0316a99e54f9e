/*
 * Renders a full-width, single-line phone-number text field with an error line beneath it. The
 * caller owns the text state: the field shows phoneNumber and hands every edit to
 * onPhoneNumberChange, so the shown text changes only when the caller passes a new value back. One
 * errorText string drives both the indicator color and the message below.
 */
package app.preview2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.ErrorText
import app.ui2.MaxLinesTextTransformation
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import androidx.compose.material.LocalTextStyle

/**
 * Emits the field, a spacer and the error text as siblings with no wrapping layout, so the
 * caller's container decides how they are arranged.
 */
@Composable
fun PhoneNumberField(phoneNumber: String, errorText: String, onPhoneNumberChange: (String) -> Unit) {
    // isError is true for any non-empty errorText, which switches the underline to the theme's
    // error color.
    TextField(
        value = phoneNumber,
        onValueChange = onPhoneNumberChange,
        modifier = Modifier.fillMaxWidth(),
        textStyle = LocalTextStyle.current.copy(
            color = LocalAppColors.current.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        ),
        placeholder = PreviewSamplesB.alternatePreview,
        isError = errorText.length > 0,
        singleLine = true,
        visualTransformation = MaxLinesTextTransformation(5),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        colors = TextFieldDefaults.textFieldColors(
            focusedIndicatorColor = LocalAppColors.current.textSecondary,
            unfocusedIndicatorColor = LocalAppColors.current.border,
            errorIndicatorColor = LocalAppColors.current.error,
        ),
        shape = LocalOtgShapes.current.normal,
    )
    Spacer(Modifier.height(4.dp))
    // ErrorText is called on every recomposition, including when errorText is empty.
    ErrorText(errorText)
}
