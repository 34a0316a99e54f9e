/*
 * Builds the filter sheet UI and two reusable row layouts. FilterSheet collects the view model's
 * filterStateView and mapStateView flows and creates three state holders: the draft city pick, a
 * boolean flag and a location text. The same holder instances go to the top bar, the bottom bar
 * and the body, so a write made in one is seen by the others on the next recomposition.
 * FilterItemRow and FilterTitleRow take their colors and text styles from the theme's composition
 * locals.
 */
package app.cityselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.theme.ThemeLocals
import androidx.compose.material.Checkbox
import app.format.formatNumber
import search.result.SearchResultViewModel

/**
 * Main filter sheet: a scaffold with a top bar, a bottom bar and the filter content.
 *
 * Snapshot collection:
 * - filterStateView: current filter state
 * - mapStateView: map UI state
 */
@Composable
fun FilterSheet(
    onDismiss: () -> Unit,
    sheetState: SearchResultViewModel,
) {
    ThemeLocals.provideColors {

        // Each collectAsState recomposes this scope on every emission; mapSnap is handed down as a
        // State, so its readers always see the latest map snapshot.
        val filterSnap = sheetState.filterStateView.collectAsState()
        val mapSnap = sheetState.mapStateView.collectAsState()

        /* The picked city codes: saved across recreation; reset whenever the filter's cities change */
        val draftFilter = rememberSaveable(filterSnap.value.cities) {
            // The pick starts as the filter's cities; later emissions with the same cities do not
            // overwrite the user's edits.
            mutableStateOf(filterSnap.value.cities)
        }

        // Unlike draftFilter, these use plain remember, so the flag and the typed text go back to
        // false and empty after activity recreation.
        val bookingPressed = remember { mutableStateOf(false) }
        val locationText = remember { mutableStateOf("") }

        // The keyboard controller can be null where no software keyboard is available; it is
        // passed on unchecked.
        val keyboard = LocalSoftwareKeyboardController.current
        val focusMgr = LocalFocusManager.current

        // The transparent background lets whatever is behind the sheet show through; the
        // scaffold's inner padding is handed to the lambda that ContentLambda returns.
        Scaffold(
            topBar = {
                SearchScreenContent(
                    context = keyboard,
                    searchState = focusMgr,
                    event = onDismiss,
                    query = locationText,
                )
            },

            bottomBar = {
                CitySelectionScreen(
                    uiState = mapSnap,
                    isVisible = bookingPressed,
                    viewModel = sheetState,
                    selectedCities = draftFilter,
                    focusManager = focusMgr,
                    onDone = onDismiss,
                    searchText = locationText,
                )
            },

            backgroundColor = Color.Transparent,
        ) { padding ->
            ContentLambda(
                viewModel = sheetState,
                result = mapSnap,
                query = locationText,
                selectedCodes = draftFilter,
                isActive = bookingPressed,
            )(padding)
        }
    }
}

/**
 * The row holds no checked state of its own: the row click and the checkbox both report the wanted
 * value through onCheckedChange (a row tap with checked = true sends false), and the UI changes
 * only once the caller passes the new value back as checked.
 */
@Composable
fun FilterItemRow(modifier: Modifier,
                  title: String,
                  count: Int,
                  checked: Boolean,
                  onCheckedChange: (Boolean) -> Unit
) {
    // Remembered so the clickable keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Whole row toggles the checkbox, without a ripple
    Row(
        modifier.fillMaxWidth().clickable(interactionSource, indication = null) { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked, onCheckedChange)
        Text(
            text = title,
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.bodyMd,
        )
        // The weighted spacer takes all spare width, pushing the count to the row's end.
        Spacer(Modifier.weight(1f, fill = true))
        Text(
            text = formatNumber(count),
            color = LocalOtgColors.current.textSecondary,
            style = LocalTypography.current.bodySm,
        )
    }
}

@Composable
fun FilterTitleRow(title: String, modifier: Modifier) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = LocalOtgColors.current.textPrimary, style = LocalTypography.current.buttonMd)
        Spacer(Modifier.weight(1f, fill = true))
        // The trailing text comes from a fixed resource id, so it is the same for every title
        // passed in.
        Text(stringResource(2131888144), color = LocalOtgColors.current.textSecondary, style = LocalTypography.current.bodyMd)
    }
}
