/*
 * Draws one clickable text row whose tap clears the selected id and launches an expand of the
 * swipeable state, followed by one more call given an 8.dp modifier.
 */
package obsabex

import androidx.compose.foundation.layout.g
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.S1_2
import app.booking.ui.ClickableText
import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableState

@Composable
internal fun LazyItemScope.BathroomSectionItem(
    scope: CoroutineScope,
    repository: SwipeableState,
    selectedValue: MutableState<Long?>
) {
    val noContentDescription = stringResource(R.string.bathroom_info_empty_label)
    // Keyed on scope and repository, so the click handler is rebuilt only when either changes;
    // selectedValue is not a key, so the first holder passed stays captured.
    val resetAndLoadAction = remember(scope, repository) {
        ResetAndLoadAction(scope, repository, selectedValue)
    }
    ClickableText(
        text = noContentDescription,
        onClick = resetAndLoadAction,
    )
    S1_2.a(currentComposer, Modifier.g(8.dp))
}
