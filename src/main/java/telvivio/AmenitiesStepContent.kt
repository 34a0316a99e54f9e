/*
 * Builds the body of a step screen on a ConstraintLayout scope: a scrolling list above a
 * confirm/dismiss bar, with a help button pinned just above that bar. The key picks the variant: 0
 * shows the amenities items and saves room areas, and any other key shows room features and calls
 * save. Both branches follow the same steps. They write the tracker state, reset the layout,
 * create references, emit the three children and then compare the helpers hash code. The caller
 * must pass a view model and state value whose types match the chosen key.
 */
package telvivio

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.ViewModel
import app.ui.help.HelpButton
import app.ui2.BaseSwipeableState
import app.ui2.ConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import roomfeatures.RoomFeaturesState
import roomfeatures.RoomFeaturesViewModel
import roomfeatures.roomFeaturesItems

@Composable
fun AmenitiesStepContent(
    key: Int,
    contentTracker: MutableState<Unit>,
    layout: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    value: State<Any>,
    index: ViewModel,
    action: () -> Unit,
    id: CoroutineScope,
    swipeState: BaseSwipeableState
) {
    // Any key other than 0 falls into the room-features branch, for example key 1 or -1.
    when (key) {
        0 -> {
            contentTracker.value = Unit
            // The hash is taken before reset, so that changes in helper constraints made while
            // building the children can be detected afterwards.
            val helpersHashCode = layout.helpersHashCode
            // Clears the constraints of the previous composition so that createRefs starts from a
            // clean set.
            layout.reset()
            with(layout) {
                val (list, bottomBar, helpButton) = createRefs()
                // Throws a ClassCastException if key 0 is paired with a view model of another
                // type; the state cast below has the same requirement.
                val viewModel = index as AmenitiesStepViewModel
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .constrainAs(list) {
                            top.linkTo(parent.top)
                            bottom.linkTo(bottomBar.top)
                            // The list stretches from the top of the parent to the top of the bar,
                            // so its height is whatever the bar leaves free.
                            height = Dimension.fillToConstraints
                        },
                    contentPadding = PaddingValues(top = 12.dp, bottom = 26.dp)
                ) {
                    // Items are read from the same state object that drives the loading flag
                    // below.
                    amenitiesStepItems(value, viewModel)
                }

                ConfirmDialog(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(bottomBar) {
                            bottom.linkTo(parent.bottom)
                        },
                    confirmText = stringResource(2131888272),
                    dismissText = stringResource(2131887510),
                    loading = (value.value as AmenitiesStepState).showLoading,
                    onConfirm = { viewModel.saveRoomAreas() },
                    onDismiss = { action() }
                )

                HelpButton(
                    modifier = Modifier
                        .padding(16.dp)
                        .constrainAs(helpButton) {
                            bottom.linkTo(bottomBar.top)
                            end.linkTo(parent.end)
                        },
                    onClick = { id.launch { swipeState.expand() } }
                )
            }
            // If the helpers hash changed, onHelpersChanged runs as a side effect after this
            // composition is applied, not during composition.
            if (layout.helpersHashCode != helpersHashCode) {
                SideEffect(onHelpersChanged)
            }
        }

        else -> {
            contentTracker.value = Unit
            val helpersHashCode = layout.helpersHashCode
            layout.reset()
            with(layout) {
                val (list, bottomBar, helpButton) = createRefs()
                // For this branch the view model must be a RoomFeaturesViewModel and the state
                // value must be a RoomFeaturesState.
                val viewModel = index as RoomFeaturesViewModel
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .constrainAs(list) {
                            top.linkTo(parent.top)
                            bottom.linkTo(bottomBar.top)
                            height = Dimension.fillToConstraints
                        },
                    contentPadding = PaddingValues(top = 12.dp, bottom = 26.dp)
                ) {
                    roomFeaturesItems(value, viewModel)
                }

                ConfirmDialog(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(bottomBar) {
                            bottom.linkTo(parent.bottom)
                        },
                    confirmText = stringResource(2131888272),
                    dismissText = stringResource(2131887510),
                    loading = (value.value as RoomFeaturesState).showLoading,
                    onConfirm = { viewModel.save() },
                    onDismiss = { action() }
                )

                HelpButton(
                    modifier = Modifier
                        .padding(16.dp)
                        .constrainAs(helpButton) {
                            bottom.linkTo(bottomBar.top)
                            end.linkTo(parent.end)
                        },
                    onClick = { id.launch { swipeState.expand() } }
                )
            }
            // Same check as the other branch: the callback runs only when building the children
            // changed the helper hash.
            if (layout.helpersHashCode != helpersHashCode) {
                SideEffect(onHelpersChanged)
            }
        }
    }
}
