package app.preview2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.OtgColors
import app.theme.ThemeDefaults
import resources.StringResources

/**
 * Preview lambdas for OtpCodeField. Each getter builds a new lambda on every read.
 */
object PreviewSamples {
        /**
         * Reads composition locals, so it must run inside a composition that provides
         * LocalOtgColors and LocalTypography.
         */
        val defaultPreview: @Composable () -> Unit
            get() = {
                Text(
                    text = StringResources.getString(R.string.weak_indicates_hint),
                    color = OtgColors.LocalOtgColors.current.primaryText(),
                    style = ThemeDefaults.LocalTypography.current.captionLg
                )
            }

        val emptyInputPreview: @Composable () -> Unit
            get() = {
                OtpCodeField(
                    label = "",
                    value = "",
                    onValueChange = {}
                )
            }

        val passwordFieldPreview: @Composable () -> Unit
            get() = {
                OtpCodeField(
                    label = "123456",
                    value = "",
                    onValueChange = {}
                )
            }

        /**
         * A non-ASCII message is passed as value while label keeps the six-digit sample.
         */
        val invalidDataPreview: @Composable () -> Unit
            get() = {
                OtpCodeField(
                    label = "123456",
                    value = "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.",
                    onValueChange = {}
                )
            }
    }
