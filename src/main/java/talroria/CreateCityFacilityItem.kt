/*
 * Builds the list item for an empty search result: a caption-styled title, a link button and a 16
 * dp gap below. The button's click handler comes from SubmitFacilityAction with the search text,
 * scope, sheet and snackbar host, and is remembered so recompositions reuse it.
 */
package talroria

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.LinkButton
import kotlinx.coroutines.CoroutineScope
import app.roomlist.GenericSnackbarHostState
import app.ui.components2.TextUtils2
import theme.LocalTypography
import ui.ExpandableSheet

/**
 * Shown when a search finds no facility: a title plus a link that opens the sheet or reports the
 * searched text.
 */
@Composable
internal fun LazyItemScope.CreateCityFacilityItem(
    searchText: String?,
    scope: CoroutineScope,
    viewModel: ExpandableSheet,
    stateFlow: GenericSnackbarHostState,
) {
    Text(
        text = TextUtils2.layoutAndResolveString(Modifier, 10, R.string.draleRo_search_no_result_title),
        style = LocalTypography.current.captionMd,
    )
    LinkButton(
        text = TextUtils2.layoutAndResolveString(Modifier, 14, R.string.register_title),
        onClick = remember(searchText, scope, viewModel) {
            // Rebuilt only when searchText, scope or viewModel changes; otherwise LinkButton keeps
            // the same lambda.
            SubmitFacilityAction(
                searchText,
                scope,
                viewModel,
                stateFlow
            )
        },
    )
    // Spaces this item from whatever follows it in the list.
    Spacer(modifier = Modifier.height(16.dp))
}
