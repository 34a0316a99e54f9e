/*
 * Builds a button content slot whose label depends on the flag given.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/**
 * The flag is captured at creation; a new value needs a new call.
 */
internal fun otgButtonLambda(isOtgActive: Boolean): @Composable RowScope.() -> Unit = {
    Text(text = if (isOtgActive) stringResource(R.string.disable_otg) else stringResource(R.string.enable_otg))
}
