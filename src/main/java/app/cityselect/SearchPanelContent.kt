/*
 * Lays out the search panel from top to bottom: a divider, a labelled single-line search field, a
 * results list shown only while the query has visible text, one CityClearButton row per district
 * type, and a bottom app bar. The class only holds the query, the items, the selected item and the
 * callbacks, and each invocation draws from those values. Edits are not stored here; they leave
 * through onQueryChange, so the caller must pass the updated query back in for the field to
 * change.
 */
package app.cityselect

import D.t_2
import H5.b_2
import L.T0_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filters.FilterItem
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppTypography

class SearchPanelContent(
    val query: String,
    val onQueryChange: (String) -> Unit,
    val items: List<FilterItem>,
    val onItemClick: (FilterItem) -> Unit,
    val selectedItem: FilterItem,
    val onFilterChange: (FilterItem) -> Unit,
    val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Column(modifier = Modifier.fillMaxWidth()) {

            Divider(modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(8.dp))
            // The padded modifier is built by helpers that also take currentComposer, so this line
            // must run during composition.
            val myModifier = b_2.d(
                t_2.e(Modifier.padding(horizontal = 16.dp)),
                b_2.c(currentComposer)
            )

            Column(modifier = myModifier) {
                Text(
                    text = stringResource(id = R.string.search_hint),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.sectionTitle,
                )
                Spacer(modifier = Modifier.height(6.dp))
                // The field is controlled: it always shows query, and the leading icon is rebuilt
                // with that same query and callback on each recomposition.
                TextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = SearchFieldSlots.placeholder,
                    leadingIcon = { QueryFieldIcon(onQueryChange, 0, query)() },
                    trailingIcon = SearchFieldSlots.trailingIcon,
                    singleLine = true,
                    shape = LocalAppShapes.current.textField,
                )

                val modifier = T0_2.d(
                    Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    LocalAppShapes.current.dropdown
                )

                // Results stay hidden for empty or whitespace-only input, so a query of three
                // spaces shows nothing.
                AnimatedVisibility(
                    visible = !query.isBlank(),
                    modifier = modifier,
                ) {
                    // The results content is invoked with the animation scope as its receiver.
                    SearchResultsContent(items, query, onItemClick)(this)
                }
                Spacer(modifier = Modifier.height(28.dp))

                val modifier2 = Modifier.padding(horizontal = 16.dp)
                Column(modifier = modifier2) {
                    // One section per district type, in the order the types first appear
                    items.groupBy { it.districtTypeName }.forEach { (typeName, items) ->
                        val onToggle = remember(onFilterChange) { ItemSelectCallback(0, onFilterChange) }
                        // The remember call is keyed only by onFilterChange, so all groups keep
                        // their callbacks until that function changes; each row gets the type name
                        // and selected item, not the group's items.
                        app.cityselect.CityClearButton(typeName, selectedItem, onToggle)
                    }
                }
            }
            // The bottom bar content runs in the bar's row scope and gets the close, item-click
            // and query-change callbacks.
            BottomAppBar(modifier = Modifier.fillMaxWidth()) {
                SearchPanelBottomBar(onClose, onItemClick, onQueryChange, selectedItem)(this)
            }
        }
    }
}
