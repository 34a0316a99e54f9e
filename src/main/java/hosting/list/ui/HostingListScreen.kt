package hosting.list.ui

import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.booking.ui.UriListHandler
import app.di2.RateAndCommentUiState
import app.di2.RateAndCommentViewModel
import app.di2.RateCommentComposables

/**
 * The add-comment page's comment form (config is its view model, state the view model's state).
 * Right-to-left direction is provided above the Scaffold, so both the top bar and the content
 * inherit it.
 */
@Composable
@SuppressLint("UnusedBoxWithConstraintsScope")
fun HostingListContent(
    modifier: Modifier,
    config: RateAndCommentViewModel,
    state: RateAndCommentUiState,
    onBack: () -> Unit,
    onShowCommentRules: () -> Unit
) {
    // The result handler is remembered with config as its key, so it is rebuilt only when config
    // changes.
    val imagePicker =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetMultipleContents(),
            onResult = remember(config) { UriListHandler(1, config) }
        )
    // The whole screen is laid out right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            topBar = { ThemedContentLambda(onBack, RateCommentComposables.topBarTitle) },
            content = { padding -> PickerPaddedContent(padding, state, config, modifier, imagePicker, onShowCommentRules, onBack) }
        )
    }
}
