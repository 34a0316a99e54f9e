/*
 * Holds reusable button content lambdas, each calling a private composable that shows one string
 * resource as Text. Keeping them as top-level vals gives every caller the same instance instead of
 * a new lambda at each call site. The label shown does not always follow the val name:
 * outlinedButtonLambda shows the disabled-button label and secondaryButtonLambda the
 * elevated-button label. primaryButtonLambda and otgButtonLambda share one string, as do
 * filledButtonLambda and tertiaryButtonLambda.
 */
package app.booking.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

/**
 * The RowScope receiver matches the content slot type of Material3 buttons, so these lambdas can
 * be passed there directly. The bodies use nothing from the scope.
 */
val primaryButtonLambda: @Composable RowScope.() -> Unit = {
    PrimaryButtonContent()
}

val otgButtonLambda: @Composable RowScope.() -> Unit = {
    OtgButtonContent()
}

val filledButtonLambda: @Composable RowScope.() -> Unit = {
    FilledButtonContent()
}

val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
    OutlinedButtonContent()
}

val secondaryButtonLambda: @Composable RowScope.() -> Unit = {
    OutlinedButtonVariantContent()
}

val tertiaryButtonLambda: @Composable RowScope.() -> Unit = {
    FilledButtonVariantContent()
}

val textButtonLambda: @Composable RowScope.() -> Unit = {
    TextButtonContent()
}

@Composable
private fun PrimaryButtonContent() {
    Text(stringResource(R.string.button_label_button))
}

@Composable
private fun OtgButtonContent() {
    Text(stringResource(R.string.button_label_button))
}

@Composable
private fun FilledButtonContent() {
    Text(stringResource(R.string.button_label_filled_button))
}

@Composable
private fun OutlinedButtonContent() {
    Text(stringResource(R.string.button_label_disabled_button))
}

@Composable
private fun OutlinedButtonVariantContent() {
    Text(stringResource(R.string.button_label_elevated_button))
}

@Composable
private fun FilledButtonVariantContent() {
    Text(stringResource(R.string.button_label_filled_button))
}

@Composable
private fun TextButtonContent() {
    Text(stringResource(R.string.button_label_text_button))
}
