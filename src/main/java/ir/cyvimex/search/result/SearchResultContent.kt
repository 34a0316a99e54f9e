/*
 * Draws the search result header. A back button runs NavigateUpAction, and a bordered field shows
 * the current search title and opens the search flow on click. A small gap follows the header. The
 * title is read from the shared MutableState, so the header recomposes when that state changes.
 */
package ir.cyvimex.search.result

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import app.theme.LocalShapes
import app.theme.LocalTypography
import search.result.SearchResultState

@Composable
fun AnimatedVisibilityScope.SearchResultContent(fragment: SearchResultFragment, searchState: MutableState<SearchResultState>) {
    Row(modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = NavigateUpAction(fragment)) {
            // A null content description leaves this icon without a label for accessibility
            // services.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // Fixed gap between the back button and the field; the field's weight then takes all
        // remaining width.
        Spacer(modifier = Modifier.width(8.dp))
        // Bordered search field that opens the search flow without a ripple
        Row(modifier = Modifier
          .weight(1f, true)
          .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = fragment::openSearchFlow)
          .border(BorderStroke(1.dp, LocalColors.current.outline), LocalShapes.current.small)
          .padding(horizontal = 8.dp, vertical = 12.dp)) {
            // A null title is shown as an empty string, so the bordered field keeps its padded
            // height.
            Text(text = searchState.value.title?: "", style = LocalTypography.current.headerSm)
        }
    }
    // Emitted after the Row as its sibling, so where this gap lands depends on the caller's
    // layout.
    Spacer(modifier = Modifier.height(4.dp))
}
