/*
 * Sticky header for the home list: a column on the theme's background colour holding a full-width
 * search field with a spacer beneath it. The field's label comes from a string resource, and
 * tapping the field runs HomeShareLambda, which navigates to another destination.
 */
package ir.cyvimex.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui3.SearchField
import app.theme.LocalAppColors
import widgets.SpacerBox

@Composable
fun LazyItemScope.StickyHeaderContent(
    fragment: HomeFragment,
) {
    val color: Color = LocalAppColors.current.backgroundColor
    // Painting the theme background keeps items scrolled under the sticky header from showing
    // through, as long as that colour is opaque.
    val modifier: Modifier = Modifier.background(color)
    Column(modifier, Arrangement.Top, Alignment.Start) {
        val activity: String = stringResource(0x7f1203f1)
        // remember keyed on fragment keeps one callback across recompositions and makes a new one
        // only when fragment changes.
        val onClick = remember(fragment) { HomeShareLambda(fragment) }
        SearchField(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), onClick, activity, false)
        // SpacerBox fills the full width of the column below the search field.
        SpacerBox(modifier = Modifier.fillMaxWidth(1f), style = 1)
    }
}
