/*
 * Renders the guest referral screen by switching on the load state of the referral info: a
 * centered indicator while loading, a retry button with the error text on failure, and the share
 * screen once data arrives. The share screen takes its phone number, validation and submit-loading
 * values from viewState. Each callback is an action object built around the fragment and
 * remembered, so it is rebuilt only when one of its keys changes. The Empty state draws nothing.
 */
package ir.cyvimex.profile.guestreferral

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.compose2.Button
import app.model.ReferralInfoEntity
import app.common.result.toMessage
import app.ui2.BottomSheetIndicator
import designsystem.OtgButton
import guest.referral.GuestReferralState
import guest.referral.ReferralShareScreen
import ir.cyvimex.R

/**
 * Shows one screen per load state of uiState. referralCode (the amount the scaffold passes) goes
 * into the share text as passed in; it is not taken from the loaded data.
 */
@Composable
fun GuestReferralContent(
    uiState: Result2<ReferralInfoEntity>,
    referralCode: String,
    verticalScroll: ScrollState,
    viewState: State<GuestReferralState>,
    fragment: GuestReferralFragment
) {
    when (uiState) {
        is Result2.Loading -> {
            Box(Modifier.fillMaxSize()) {
                BottomSheetIndicator(Modifier.align(Alignment.Center))
            }
        }

        is Result2.Error -> {
            // The error is turned into text with the current context, so the message is resolved
            // again on each recomposition of this branch.
            val text = uiState.error.toMessage(LocalContext.current)
            val msg = stringResource(R.string.label_retry)
            // Keyed on fragment, so recompositions reuse the same RetryAction instance and the
            // button keeps a stable click handler.
            val onClick = remember(fragment) {
                RetryAction(fragment)
            }
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Button(text) { OtgButton(onClick = onClick) { Text(msg) } }
            }
        }

        is Result2.Ok -> {
            val referralCode1 = referralCode
            // The loaded user name and the caller's referralCode fill the first two format arguments.
            // The last argument is always empty.
            val shareText = stringResource(
                R.string.profile_bottom_referral_text,
                uiState.data.userName,
                referralCode1,
                ""
            )
            val clipboardManager = LocalClipboardManager.current
            val shareLink = uiState.data.referralLink
            // A null phone number becomes an empty string, so the share screen always receives
            // non-null text.
            val phoneNumber = viewState.value.phoneNumber ?: ""
            val validateNumber = viewState.value.validateNumber
            val submitLoading = viewState.value.submitLoading
            // The submit and phone-change actions depend only on the fragment, so they survive
            // state changes such as typing or toggling submitLoading.
            val onSubmit = remember(fragment) {
                SubmitAction(fragment)
            }
            val onCodeChanged = remember(fragment) {
                CodeChangedAction(fragment)
            }
            // Keyed on shareLink as well, so a reload that returns a different link builds a new
            // copy action instead of keeping the old link.
            val onShowMessage = remember(clipboardManager, shareLink, fragment) {
                ShowMessageAction(clipboardManager, shareLink, fragment)
            }
            // Keyed on shareText, which depends on the loaded user name and the passed-in code, so
            // a change in either rebuilds the share action.
            val onShare = remember(shareText, shareLink, fragment) {
                ShareAction(shareText, shareLink, fragment)
            }
            ReferralShareScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(verticalScroll),
                referralLink = shareLink,
                phoneNumber = phoneNumber,
                validation = validateNumber,
                userName = uiState.data.userName,
                loading = submitLoading,
                onSendSmsClicked = onSubmit,
                onPhoneNumberChanged = onCodeChanged,
                onCopyToClipBoardClicked = onShowMessage,
                onShareClicked = onShare
            )
        }

        // Empty is the state the view model starts in before its first load sets Loading.
        Result2.Empty -> {}
    }
}
