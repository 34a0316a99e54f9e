/*
 * Builds a right-to-left rating screen from a RateAndCommentUiState snapshot: a room header, six
 * rated criteria with their average, a recommendation picker, and a submit bar. It only reads
 * state and never changes it. Each edit goes back through the view model as a full copy of the
 * criteria with one field replaced, or as a recommendation value, so the screen redraws once the
 * caller passes in a new state. The submit bar's loading flag comes from the submit result held in
 * the same state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.result.Result2
import app.config2.ImageButton
import app.config2.RatingItems.ratingItem
import app.di2.RateAndCommentUiState
import app.di2.RateAndCommentViewModel
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.BottomActionBar
import ir.cyvimex.app.R

/**
 * Renders one frame from the given state. The caller must supply fresh state after each view-model
 * callback, or edits will not show.
 */
@Composable
public fun CacheSettingsScreen(
    modifier: Modifier,
    viewModel: RateAndCommentViewModel,
    state: RateAndCommentUiState,
    onBack: () -> Unit
) {
    // Forces right-to-left layout for everything below, whatever the device locale, so
    // Alignment.Start here is the right edge.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // The top bar's back action and the bottom bar's cancel button both end in the same
        // onBack.
        Scaffold(topBar = { CacheSettingsTopBar(onBack = onBack) }) { paddingValues ->
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only this inner column scrolls, and imePadding keeps its content above the
                // keyboard. The bottom bar is a sibling outside it, so the bar stays below the
                // scrolled area.
                Column(
                    modifier = Modifier.fillMaxWidth().imePadding().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(16.dp))
                    // A null room name or image falls back to an empty string rather than passing
                    // null on.
                    ImageButton(
                        label = state.roomName ?: "",
                        imageUrl = state.roomImage ?: "",
                        onClick = { }
                    )
                    Spacer(Modifier.height(20.dp))
                    Text(
                        text = stringResource(R.string.score),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalTypography.current.bodyXl
                    )
                    Spacer(Modifier.height(6.dp))
                    // Read once for display. Each rating callback below copies state.criteria, so
                    // every change keeps the other five values and replaces just one.
                    val criteria = state.criteria
                    Column {
                        // Each row shows the current value and reports a new one through
                        // onCriteriaChanged. All six rows follow this pattern, each bound to a
                        // different field.
                        ratingItem(
                            Modifier.padding(vertical = 8.dp),
                            stringResource(R.string.security),
                            criteria.security
                        ) { v -> viewModel.onCriteriaChanged(state.criteria.copy(security = v)) }
                        AppDivider(modifier = Modifier.padding(vertical = 6.dp))
                        ratingItem(
                            Modifier.padding(vertical = 8.dp),
                            stringResource(R.string.how_to_host_accept),
                            criteria.howToHostAccept
                        ) { v -> viewModel.onCriteriaChanged(state.criteria.copy(howToHostAccept = v)) }
                        AppDivider(modifier = Modifier.padding(vertical = 6.dp))
                        ratingItem(
                            Modifier.padding(vertical = 8.dp),
                            stringResource(R.string.cleaning),
                            criteria.cleaning
                        ) { v -> viewModel.onCriteriaChanged(state.criteria.copy(cleaning = v)) }
                        AppDivider(modifier = Modifier.padding(vertical = 6.dp))
                        ratingItem(
                            Modifier.padding(vertical = 8.dp),
                            stringResource(R.string.communication_with_host),
                            criteria.communicationWithHost
                        ) { v -> viewModel.onCriteriaChanged(state.criteria.copy(communicationWithHost = v)) }
                        AppDivider(modifier = Modifier.padding(vertical = 6.dp))
                        ratingItem(
                            Modifier.padding(vertical = 8.dp),
                            stringResource(R.string.overall_value),
                            criteria.overallValue
                        ) { v -> viewModel.onCriteriaChanged(state.criteria.copy(overallValue = v)) }
                        AppDivider(modifier = Modifier.padding(vertical = 6.dp))
                        ratingItem(
                            Modifier.padding(vertical = 8.dp),
                            stringResource(R.string.accuracy_of_information),
                            criteria.accuracyOfInformation
                        ) { v -> viewModel.onCriteriaChanged(state.criteria.copy(accuracyOfInformation = v)) }
                        // A divider also follows the last row, so the list ends with a rule before
                        // the summary.
                        AppDivider(modifier = Modifier.padding(vertical = 6.dp))
                    }
                    Spacer(Modifier.height(8.dp))
                    // The order here is the reverse of the rows above, which does not matter
                    // because only the mean is used.
                    val summary = listOf(
                        criteria.accuracyOfInformation,
                        criteria.overallValue,
                        criteria.communicationWithHost,
                        criteria.cleaning,
                        criteria.howToHostAccept,
                        criteria.security
                    )
                    // Sums the six values as doubles and divides by the list size. For example, 4,
                    // 5, 3, 4, 5 and 3 give 24 / 6 = 4.0. The 0.0 fallback applies only to an
                    // empty list, and this list always has six entries.
                    RatingSummary(
                        summary.takeIf { list -> list.isNotEmpty() }?.let { i -> (i.sumOf { d -> d.toDouble() } / i.size).toFloat() } ?: 0.0f
                    )
                    Spacer(Modifier.height(20.dp))
                    val label = stringResource(R.string.write_your_recommendation)
                    Text(
                        text = label,
                        color = LocalAppColors.current.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(12.dp))
                    // The picked face goes to onRecommendationChanged; state.recommendation is the
                    // one shown as picked.
                    CacheSettingsBackButton(state.recommendation, onBack = { viewModel.onRecommendationChanged(it) })
                    Spacer(Modifier.height(20.dp))
                }
                // Only a Result2.Loading value sets isLoading. Any other result, or null, leaves
                // the bar active.
                val rateResult = state.submitRateResult
                val isLoading = rateResult is Result2.Loading
                // Submitting calls onSubmit with no arguments, so the view model must already hold
                // the criteria and recommendation sent by the callbacks above.
                BottomActionBar(
                    title = stringResource(R.string.add_comment_submit),
                    subtitle = stringResource(R.string.add_comment_cancel),
                    isLoading = isLoading,
                    onPrimaryClick = { viewModel.onSubmit() },
                    onSecondaryClick = { onBack() }
                )
            }
        }
    }
}
