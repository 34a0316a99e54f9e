/*
 * Supplies composable preview lambdas in the same pattern as PreviewSamples, but using
 * PhoneNumberField. The field is shown empty, filled with a six-digit value, and filled with an
 * error message, plus a caption-styled text. Each getter returns a fresh lambda, and every field
 * uses a no-op onPhoneNumberChange.
 */
package app.preview2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

object PreviewSamplesB {
        /**
         * stringResource takes the literal number as a resource id; if no string has that id, the
         * lookup fails when the lambda composes.
         */
        val alternatePreview: @Composable () -> Unit
            get() = {
                Text(
                    text = stringResource(2131887477),
                    color = LocalOtgColors.current.textPrimary,
                    style = ThemeDefaults.LocalTypography.current.captionLg
                )
            }

        val altEmptyInputPreview: @Composable () -> Unit
            get() = {
                PhoneNumberField(
                    phoneNumber = "",
                    errorText = "",
                    onPhoneNumberChange = {}
                )
            }

        val altPasswordFieldPreview: @Composable () -> Unit
            get() = {
                PhoneNumberField(
                    phoneNumber = "123456",
                    errorText = "",
                    onPhoneNumberChange = {}
                )
            }

        /**
         * Uses the same value as the filled sample, with a non-empty errorText added.
         */
        val altInvalidDataPreview: @Composable () -> Unit
            get() = {
                PhoneNumberField(
                    phoneNumber = "123456",
                    errorText = "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062f\u0631\u0633\u062a \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647.",
                    onPhoneNumberChange = {}
                )
            }
    }
