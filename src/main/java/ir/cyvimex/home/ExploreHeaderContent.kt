/*
 * Renders one text row inside a lazy list item scope, taking the string from the fragment rather
 * than from stringResource.
 */
package ir.cyvimex.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography
import ir.cyvimex.app.R

/** The explore list's first item: its heading over the theme's background, above the search field. */
@Composable
fun LazyItemScope.ExploreHeaderContent(fragment: HomeFragment) {
    // The background is applied before the padding, so it fills the whole padded area, 16 dp on
    // each side and 12 dp above and below.
    Text(
        fragment.getString(R.string.home_explore_title),
        Modifier.fillMaxWidth().background(LocalAppColors.current.backgroundColor).padding(horizontal = 16.dp, vertical = 12.dp),
        style = LocalTypography.current.headerSm,
        color = LocalAppColors.current.textPrimary,
    )
}
