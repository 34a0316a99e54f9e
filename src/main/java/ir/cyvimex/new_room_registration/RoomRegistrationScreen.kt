/*
 * Draws the room registration screen for a fragment from the view model's state. The attribute
 * load decides the body: an error shows a centered button with the message, success shows the
 * registration nav host, and loading shows only the pull-refresh indicator. A listener feeds the
 * nav controller's destination changes into showRulesScreen, and the nav host reads that value.
 * Pulling to refresh passes the current state to the fragment's handleRegistrationState.
 */
package ir.cyvimex.new_room_registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.res.stringResource
import app.common.result.Result2
import bradador.RoomRegistrationDestinationListener
import app.bradador.RoomRegistrationNavHost
import app.theme.LocalOtgColors
import ir.cyvimex.new_room_registration.R
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import app.compose2.Button

class RoomRegistrationScreen(
    private val fragment: NewBradaDorFragment,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        with(fragment) {
            // Collection stops when the lifecycle drops below started, and each new state
            // recomposes this function.
            val roomState by roomRegistrationViewModel.roomState.collectAsStateWithLifecycle()
            val rulesHandler = rememberNavController()
            // It is remembered so that the listener's changes survive recomposition. It starts as
            // the fixed_price_desc string paired with 1.
            val showRulesScreen = remember {
                mutableStateOf(Pair(getString(R.string.fixed_price_desc), 1))
            }
            // This is true only while the room detail is loading; loading the attributes does not
            // count.
            val isLoading = roomState.roomDetail is Result2.Loading
            // The pull state follows isLoading. A pull calls the fragment's
            // handleRegistrationState with the roomState of the latest composition.
            val submitButtonState = rememberPullRefreshState(isLoading, onRefresh = {
                handleRegistrationState(roomState)
            })
            // The listener is keyed on the controller and the fragment, so the same instance is
            // both added and removed below. A new one on every recomposition would restart the
            // effect each time.
            val onDestinationChangedListener = remember(rulesHandler, this) {
                RoomRegistrationDestinationListener(rulesHandler, fragment, showRulesScreen)
            }
            // Removing the listener on dispose or on a key change stops an old listener from
            // updating showRulesScreen.
            DisposableEffect(rulesHandler, onDestinationChangedListener) {
                rulesHandler.addOnDestinationChangedListener(onDestinationChangedListener)
                onDispose {
                    rulesHandler.removeOnDestinationChangedListener(onDestinationChangedListener)
                }
            }
            Scaffold(
                topBar = { RoomRegistrationScreenContent(fragment = fragment) },
                content = { padding ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .pullRefresh(submitButtonState)
                    ) {
                        when(val allAttributes = roomState.allAttributes){
                            is Result2.Error -> Box(
                                modifier = Modifier
                                    .fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                // When the error has no message, the attributes_are_unavailable
                                // string is shown. The submit button inside gets a State from
                                // rememberUpdatedState that always holds the latest roomState.
                                Button(
                                    text = allAttributes.errorMessage() ?: stringResource(
                                        R.string.attributes_are_unavailable),
                                    content = {
                                        RoomRegistrationSubmitButton(
                                            fragment = fragment,
                                            state = rememberUpdatedState(roomState),
                                        ) })
                            }
                            is Result2.Ok -> Column(
                                modifier = Modifier
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // showRulesScreen.value is read here, so a change made by the
                                // listener recomposes the nav host. The actions are remembered per
                                // fragment, so they keep their identity across recompositions.
                                RoomRegistrationNavHost(
                                    showRulesScreen = showRulesScreen.value,
                                    viewModel = roomRegistrationViewModel,
                                    rulesHandler = rulesHandler,
                                    sharedViewModelFactoryHolder = factoryHolder,
                                    roomState = roomState,
                                    openRulesAction = remember(fragment) { OpenHostRulesAction(fragment) },
                                    openSourceScreenAction = remember(fragment) { OpenSourceScreenAction(fragment) },
                                    openExtraDataAction = remember(fragment) { OpenExtraDataScreenAction(fragment) }
                                )
                            }
                            else -> {}
                        }

                        // It is drawn after the body inside the Box, so it sits on top, and it
                        // spins under the same condition as isLoading.
                        PullRefreshIndicator(
                            refreshing = roomState.roomDetail is Result2.Loading,
                            state = submitButtonState,
                            modifier = Modifier.align(Alignment.TopCenter),
                            backgroundColor = LocalOtgColors.current.accent
                        )
                    }
                }
            )
        }
    }
}
