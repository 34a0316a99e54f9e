/*
 * Defines fixed composable lambdas for the dashboard screen. There is a localized title text, a
 * top bar that wraps that title, and a list-item body that shows a placeholder string in the
 * theme's primary text color and button typography.
 */
package app.dashboard.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import app.ui2.TitledTopBar
import ir.cyvimex.app.R

object DashboardComposables {
    internal val titleContent = @Composable {
        Text(text = stringResource(id = R.string.dashboard_title))
    }

    /**
     * The bar's title slot receives titleContent, so the top bar shows the localized dashboard
     * title.
     */
    internal val spacerContent = @Composable {
        TitledTopBar(title = titleContent)
    }
    /**
     * The LazyItemScope receiver lets this lambda be passed straight to a lazy list's item call.
     */
    internal val infoItemContent: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.wip),
            modifier = Modifier.fillMaxWidth(),
            color = LocalOtgColors.current.textPrimary,
            style = ThemeDefaults.LocalTypography.current.buttonMd
        )
    }

}
