/*
 * Renders a password input that is masked by default, with an eye button in the trailing slot that
 * switches between masked and plain display. One remembered flag is read both by the trailing icon
 * and by the visual transformation, so a single click flips the icon and the masking together. The
 * closed-eye vector is built on first use and cached in a file-level variable. As with the code
 * field, the caller holds the value, and a non-empty error text marks the field and shows below
 * it.
 */
package app.preview2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.ui2.ErrorText
import icons2.EyeVisibleIcon

// Built on first use, then reused
private var eyeClosedIcon: ImageVector? = null

/**
 * Returns the cached vector when one is present; otherwise it builds the vector from the path data
 * below, stores it and returns it. The cache is a plain top-level var with no locking, so two
 * first reads at the same time would each build an icon, and the later write would replace the
 * earlier one.
 */
private val EyeClosedIcon: ImageVector
    get() {
        // After the first successful build, every read leaves here and skips the builder entirely.
        eyeClosedIcon?.let { return it }
        // A 24 by 24 viewport mapped onto 24dp means one path unit equals 1dp at default size.
        val icon = ImageVector.Builder(
            name = "EyeClosed",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // One filled path made of four closed subpaths: each moveTo starts a subpath and each
            // close() ends one. The Icon below passes a tint, which replaces this fill color when
            // the icon is drawn.
            path(fill = SolidColor(Color(0xFF4A4A4E))) {
                moveTo(20.59f, 21.5f)
                curveTo(20.36f, 21.5f, 20.13f, 21.41f, 19.95f, 21.24f)
                lineTo(16.91f, 18.2f)
                curveTo(15.34f, 19.13f, 13.69f, 19.6f, 11.99f, 19.6f)
                curveTo(6.71f, 19.6f, 3.3f, 15.1f, 2.08f, 13.17f)
                curveTo(1.93f, 12.94f, 1.8f, 12.73f, 1.73f, 12.42f)
                curveTo(1.67f, 12.17f, 1.67f, 11.84f, 1.73f, 11.59f)
                curveTo(1.8f, 11.28f, 1.93f, 11.08f, 2.08f, 10.84f)
                curveTo(2.67f, 9.9f, 3.85f, 8.25f, 5.57f, 6.86f)
                lineTo(2.75f, 4.04f)
                curveTo(2.4f, 3.69f, 2.4f, 3.12f, 2.75f, 2.77f)
                curveTo(3.1f, 2.42f, 3.67f, 2.42f, 4.02f, 2.77f)
                lineTo(7.5f, 6.25f)
                curveTo(7.55f, 6.29f, 7.6f, 6.34f, 7.65f, 6.4f)
                lineTo(10.57f, 9.33f)
                lineTo(10.59f, 9.35f)
                lineTo(10.61f, 9.37f)
                lineTo(17.57f, 16.34f)
                curveTo(17.63f, 16.39f, 17.69f, 16.45f, 17.74f, 16.51f)
                lineTo(21.2f, 19.98f)
                curveTo(21.55f, 20.33f, 21.55f, 20.9f, 21.2f, 21.25f)
                curveTo(21.03f, 21.43f, 20.79f, 21.51f, 20.56f, 21.51f)
                lineTo(20.59f, 21.5f)
                close()
                moveTo(6.86f, 8.13f)
                curveTo(5.26f, 9.38f, 4.16f, 10.93f, 3.61f, 11.79f)
                curveTo(3.56f, 11.87f, 3.52f, 11.93f, 3.49f, 11.99f)
                curveTo(3.51f, 12.06f, 3.55f, 12.11f, 3.61f, 12.2f)
                curveTo(4.67f, 13.88f, 7.61f, 17.79f, 12.0f, 17.79f)
                curveTo(13.23f, 17.79f, 14.43f, 17.48f, 15.59f, 16.87f)
                lineTo(13.95f, 15.22f)
                curveTo(13.37f, 15.57f, 12.7f, 15.76f, 12.0f, 15.76f)
                curveTo(9.92f, 15.76f, 8.24f, 14.07f, 8.24f, 11.99f)
                curveTo(8.24f, 11.29f, 8.43f, 10.62f, 8.78f, 10.04f)
                lineTo(6.87f, 8.13f)
                horizontalLineTo(6.86f)
                close()
                moveTo(10.12f, 11.4f)
                curveTo(10.06f, 11.59f, 10.03f, 11.79f, 10.03f, 12.0f)
                curveTo(10.03f, 13.08f, 10.91f, 13.97f, 11.99f, 13.97f)
                curveTo(12.2f, 13.97f, 12.4f, 13.94f, 12.59f, 13.88f)
                lineTo(10.12f, 11.41f)
                verticalLineTo(11.4f)
                close()
                moveTo(19.84f, 15.37f)
                curveTo(19.64f, 15.37f, 19.43f, 15.3f, 19.26f, 15.16f)
                curveTo(18.88f, 14.84f, 18.83f, 14.27f, 19.15f, 13.89f)
                curveTo(19.71f, 13.22f, 20.13f, 12.6f, 20.38f, 12.2f)
                curveTo(20.43f, 12.11f, 20.47f, 12.06f, 20.5f, 12.0f)
                curveTo(20.48f, 11.93f, 20.44f, 11.88f, 20.38f, 11.79f)
                curveTo(19.32f, 10.11f, 16.38f, 6.2f, 11.99f, 6.2f)
                curveTo(11.63f, 6.2f, 11.27f, 6.23f, 10.92f, 6.28f)
                curveTo(10.43f, 6.34f, 9.97f, 6.01f, 9.9f, 5.52f)
                curveTo(9.83f, 5.03f, 10.17f, 4.57f, 10.66f, 4.5f)
                curveTo(11.1f, 4.44f, 11.55f, 4.4f, 11.99f, 4.4f)
                curveTo(17.27f, 4.4f, 20.68f, 8.89f, 21.9f, 10.83f)
                curveTo(22.05f, 11.06f, 22.18f, 11.27f, 22.25f, 11.58f)
                curveTo(22.31f, 11.83f, 22.31f, 12.16f, 22.25f, 12.41f)
                curveTo(22.18f, 12.72f, 22.05f, 12.92f, 21.9f, 13.16f)
                curveTo(21.62f, 13.61f, 21.15f, 14.29f, 20.53f, 15.04f)
                curveTo(20.35f, 15.25f, 20.1f, 15.36f, 19.84f, 15.36f)
                verticalLineTo(15.37f)
                close()
            }
        }.build()
        // The vector is stored only after a full build, so if the build throws, the cache stays
        // empty and the next read tries again.
        eyeClosedIcon = icon
        return icon
    }

/**
 * By default the placeholder is a string resource looked up by raw id during composition; callers
 * can pass their own text instead.
 */
@Composable
fun PasswordField(password: String, errorText: String, placeholderObj: String = stringResource(2131887447), onPasswordChange: (String) -> Unit) {
    // Starts as false, meaning masked. remember keeps the flag across recompositions but not once
    // this call leaves composition, so the field is masked again whenever it re-enters.
    val passwordVisibility = remember { mutableStateOf(false) }

    // The password field is always laid out left-to-right
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        val c = Modifier.fillMaxWidth(1f)
        val shape = LocalOtgShapes.current.normal
        // An empty errorText means no error; any other text turns on the error border.
        val hasError = errorText.length > 0
        // The typed text uses 18sp normal weight, while the placeholder uses captionLg. Because
        // the direction is forced to Ltr above, the placeholder's End alignment always places it
        // at the right edge.
        val style = LocalTextStyle.current.copy(color = LocalOtgColors.current.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Normal)

        // When the flag is true, the text is drawn plainly and the closed-eye icon is shown; when
        // it is false, PasswordVisualTransformation masks the text and the open-eye icon is shown.
        // Masking changes only the drawing, so onPasswordChange still receives the real
        // characters. While the field is masked, a new PasswordVisualTransformation instance is
        // created on each recomposition.
        OutlinedTextField(
            value = password,
            onValueChange = { onPasswordChange(it) },

            modifier = c,
            enabled = true,
            readOnly = false,
            textStyle = style,
            placeholder = { Text(modifier = Modifier.fillMaxWidth(1f), text = placeholderObj, color = LocalOtgColors.current.labelText, textAlign = TextAlign.End, style = LocalTypography.current.captionLg) },
            leadingIcon = null,
            trailingIcon = {
                IconButton(
                    onClick = { passwordVisibility.value = !passwordVisibility.value },

                        content = {
                            Icon(
                                imageVector = if (passwordVisibility.value) EyeClosedIcon else EyeVisibleIcon.EyeVisibleIcon,
                                contentDescription = null,
                                tint = LocalOtgColors.current.labelText,
                            )
                        }
                )
            },
            isError = hasError,
            visualTransformation = if (passwordVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
            singleLine = true,
            shape = shape,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = LocalOtgColors.current.textPrimary,
                unfocusedBorderColor = LocalOtgColors.current.textSecondary,
                errorBorderColor = LocalOtgColors.current.error,
            )
        )
    }

    // The spacer and error text sit outside the Ltr provider, so they follow the surrounding
    // layout direction rather than the forced one.
    Spacer(Modifier.height(4.dp))
    ErrorText(errorText)
}
