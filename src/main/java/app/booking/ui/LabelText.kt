/*
 * Builds one annotated string from the label, a space and a marker, then shows it as Text. The
 * marker is an error-colored asterisk when the label is required and enabled, the optional string
 * resource when it is required but disabled, and nothing when it is not required.
 */
package app.booking.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.R as BaseR
import app.theme.LocalAppColors
import app.theme.ThemeDefaults.LocalTypography
import androidx.compose.ui.res.stringResource

@Composable
fun LabelText(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = true,
    required: Boolean = true,
    textStyle: TextStyle = LocalTypography.current.buttonSm
) {

    val annotatedString = buildAnnotatedString {

        append(label)

        // The trailing space is added even when no marker follows it.
        append(" ")

        if(required){
            if(enabled){
                withStyle(
                    style = SpanStyle(
                        color = LocalAppColors.current.error
                    )
                ) {
                    append(
                        "*"
                    )
                }
            }else{
                // In this branch the label is required but disabled, so the optional text replaces
                // the asterisk and has no color span.
                append(
                    stringResource(BaseR.string.optional)
                )
            }
        }

    }

    Text(
        modifier = modifier,
        text = annotatedString,
        style = textStyle
    )

}
