/*
 * Hosts the referral content in a Scaffold and collects the view model's state flow, so each new
 * state recomposes the content with the current referral info. The displayed amount is fixed at
 * 30000 and is grouped and digit-localized before it is passed down.
 */
package ir.cyvimex.profile.guestreferral

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.di.FormatUtils
import ir.cyvimex.profile.guestreferral.ReferralListContent
import androidx.compose.material.Scaffold

@Composable
fun GuestReferralScaffold(fragment: GuestReferralFragment) {
    val viewModel = fragment.viewModel
    val viewState = viewModel.state.collectAsState()
    val uiState = viewState.value.userReferralInfo
    val verticalScroll = rememberScrollState()
    val count = 30000
    val referralCode = FormatUtils.localizeDigits(FormatUtils.formatGroupedFromInt(count))

    // The same scroll state goes to the top bar and to the content, so both follow one scroll
    // position.
    Scaffold(topBar = { ReferralListContent(verticalScroll, fragment)() }) {
        GuestReferralContent(
            uiState = uiState,
            referralCode = referralCode,
            verticalScroll = verticalScroll,
            viewState = viewState,
            fragment = fragment
        )
    }
}
