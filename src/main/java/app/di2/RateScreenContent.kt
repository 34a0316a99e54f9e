/*
 * Screen-level composable that passes its modifier, view model and navigation callbacks unchanged
 * to RatingsScreen.
 */
package app.di2

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

        @Composable
        internal fun RateScreenContent(
            modifier: Modifier,
            viewModel: RateAndCommentViewModel,
            onBack: () -> Unit,
            openTermsOfServices: () -> Unit
        ) {
            RatingsScreen(modifier, viewModel, onBack, openTermsOfServices)
        }
