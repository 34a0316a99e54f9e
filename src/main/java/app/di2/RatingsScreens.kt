/*
 * Picks what the rate-and-comment page draws from the comment permission result in the view
 * model's UI state. The state is collected as lifecycle-aware Compose state, so each new value
 * recomposes the screen and makes the branch choice again. While the result loads, a centred
 * indicator shows. An OK result is split by permission status into HostingListContent,
 * CacheSettingsScreen or one of four notice pages that share a top bar and a centred message
 * button. A one-time effect started on entry hands its coroutine scope to the effect built from
 * the view model, context and back callback.
 */
package app.di2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.result.Result2
import app.model.CommentPermissionStatusHolder.CommentPermissionStatus
import ir.cyvimex.app.R
import app.compose2.Button
import app.ui.screens.CacheSettingsScreen
import app.ui2.BottomSheetIndicator
import app.ui2.EmptyStateIllustration
import app.ui2.TitledTopBar
import hosting.list.ui.HostingListContent

/**
 * Shows the rating screen that matches the user's comment permission status.
 */
@Composable
fun RatingsScreen(
    modifier: Modifier,
    viewModel: RateAndCommentViewModel,
    onBack: () -> Unit,
    openTermsOfServices: () -> Unit,
) {
    // The context is read during composition because composition locals can't be read inside the
    // LaunchedEffect block, so it is captured here and passed to the effect.
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and keeps
    // the last value, so updates made in the background show once the screen is started again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The constant key starts the effect once when the screen enters composition. Recomposition
    // never restarts it, and it is cancelled when the screen leaves.
    LaunchedEffect(true) {
        // RoomScreenEffect(...) yields a callable that is invoked with this effect's
        // CoroutineScope, so work launched in that scope ends with the screen.
        RoomScreenEffect(viewModel, context, onBack)(this)
    }

    // The Error and Empty branches draw nothing at all, not even a top bar, so on those results no
    // back button is shown.
    when (uiState.submitCommentPermissionStatus) {
        is Result2.Loading -> Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The indicator sits inside a full-size box so that it is centred on the screen rather
            // than placed at the top corner.
            BottomSheetIndicator()
        }
        is Result2.Error -> {}
        is Result2.Ok -> {
            // The explicit cast is needed because the status is read through the delegated
            // uiState, which Kotlin does not smart-cast. A when on an enum must name every
            // constant, so a new status needs its own branch here.
            when ((uiState.submitCommentPermissionStatus as Result2.Ok).data) {
                CommentPermissionStatus.CAN_SUBMIT -> {
                    Column(modifier = modifier) {
                        // The view model is passed as config and the collected state as state, so
                        // the list works on the same objects as this screen. The caller's modifier
                        // stays on the wrapping Column.
                        HostingListContent(
                            modifier = Modifier,
                            config = viewModel,
                            state = uiState,
                            onBack = onBack,
                            onShowCommentRules = { openTermsOfServices() }
                        )
                    }
                }
                CommentPermissionStatus.SURVEY_COMPLETED -> {
                    // Here the caller's modifier goes straight to the settings screen, which gets
                    // the same view model and state pair.
                    CacheSettingsScreen(
                        modifier = modifier,
                        viewModel = viewModel,
                        state = uiState,
                        onBack = onBack
                    )
                }

                // This branch and the next three build the same notice page and differ only in the
                // message string. The message is the button's text, and the trailing lambda draws
                // the empty-state illustration.
                CommentPermissionStatus.CYBERPUNK -> {
                    Column(modifier = modifier.fillMaxSize()) {
                        TitledTopBar(
                            title = { Text(text = stringResource(R.string.rate_and_comment)) },
                            navigationIcon = {
                                IconButton(onClick = onBack) {
                                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                                }
                            }
                        )
                        // weight(1f) lets the box take all the height left under the top bar, so
                        // the message is centred in that space rather than on the whole screen.
                        // The box starts from a fresh Modifier, not the caller's.
                        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                            Button(text = stringResource(R.string.your_alias_is_flagged_as_cyberpunk_please_change_your_alias_to_avoid_this_message_and_comment)) {
                                Image(imageVector = EmptyStateIllustration.getFlowEmptyState, contentDescription = null)
                            }
                        }
                    }
                }
                // This page has the same layout as the one above, with only the message string
                // changed.
                CommentPermissionStatus.IP_ADDRESS_FLAGGED -> {
                    Column(modifier = modifier.fillMaxSize()) {
                        TitledTopBar(
                            title = { Text(text = stringResource(R.string.rate_and_comment)) },
                            navigationIcon = {
                                IconButton(onClick = onBack) {
                                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                                }
                            }
                        )
                        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                            Button(text = stringResource(R.string.your_ip_address_is_flagged_please_try_to_connect_with_different_vpn)) {
                                Image(imageVector = EmptyStateIllustration.getFlowEmptyState, contentDescription = null)
                            }
                        }
                    }
                }
                CommentPermissionStatus.USER_FLAGGED -> {
                    Column(modifier = modifier.fillMaxSize()) {
                        TitledTopBar(
                            title = { Text(text = stringResource(R.string.rate_and_comment)) },
                            navigationIcon = {
                                IconButton(onClick = onBack) {
                                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                                }
                            }
                        )
                        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                            Button(text = stringResource(R.string.your_user_is_flagged)) {
                                Image(imageVector = EmptyStateIllustration.getFlowEmptyState, contentDescription = null)
                            }
                        }
                    }
                }
                CommentPermissionStatus.VPN_REQUIRED -> {
                    Column(modifier = modifier.fillMaxSize()) {
                        TitledTopBar(
                            title = { Text(text = stringResource(R.string.rate_and_comment)) },
                            navigationIcon = {
                                IconButton(onClick = onBack) {
                                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                                }
                            }
                        )
                        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                            Button(text = stringResource(R.string.you_don_t_have_vpn_connection_please_add_it_to_be_able_to_send_feedback_or_comment)) {
                                Image(imageVector = EmptyStateIllustration.getFlowEmptyState, contentDescription = null)
                            }
                        }
                    }
                }
                // A status the page has no form for (the booking's detail could not be read)
                // draws nothing, as an error does.
                CommentPermissionStatus.Unknow -> {}
            }
        }
        // Empty is matched as a value rather than with is, so it is compared by equality, which
        // fits a single object.
        Result2.Empty -> {}
    }
}
