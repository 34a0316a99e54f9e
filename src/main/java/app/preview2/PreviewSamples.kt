/*
 * Supplies composable lambdas for previews: a theme-styled caption text, and OtpCodeField shown
 * empty, filled and with an error message. Every field passes a no-op change callback.
 */
package app.preview2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

object PreviewSamples {
        /**
         * A custom getter builds a new lambda on each read instead of storing one.
         */
        val defaultPreview: @Composable () -> Unit
            get() = {
                Text(
                    text = stringResource(R.string.weak_indicates_hint),
                    color = LocalOtgColors.current.textPrimary,
                    style = ThemeDefaults.LocalTypography.current.captionLg
                )
            }

        /**
         * Empty otpCode and empty errorText give the blank, error-free case.
         */
        val emptyInputPreview: @Composable () -> Unit
            get() = {
                OtpCodeField(
                    otpCode = "",
                    errorText = "",
                    onPhoneNumberChange = {}
                )
            }

        val passwordFieldPreview: @Composable () -> Unit
            get() = {
                OtpCodeField(
                    otpCode = "123456",
                    errorText = "",
                    onPhoneNumberChange = {}
                )
            }

        /**
         * Uses the same filled code as the previous sample, paired with a non-empty errorText.
         */
        val invalidDataPreview: @Composable () -> Unit
            get() = {
                OtpCodeField(
                    otpCode = "123456",
                    errorText = "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.",
                    onPhoneNumberChange = {}
                )
            }
    }
