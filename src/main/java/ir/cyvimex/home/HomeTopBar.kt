/*
 * Builds the home screen's top bar from TitledTopBar, taking the title's typography and both
 * colours from the app theme's composition locals.
 */
package ir.cyvimex.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.TitledTopBar
import ir.cyvimex.app.R

/** The home's top bar: the app's name over the theme's background. */
@Composable
fun HomeTopBar() {
    // The bar fills the parent's width, and its colours are read from LocalAppColors at the moment
    // of composition.
    TitledTopBar(
        title = { Text(stringResource(R.string.app_name), style = LocalTypography.current.headerSm) },
        modifier = Modifier.fillMaxWidth(),
        containerColor = LocalAppColors.current.backgroundColor,
        contentColor = LocalAppColors.current.textPrimary,
    )
}
