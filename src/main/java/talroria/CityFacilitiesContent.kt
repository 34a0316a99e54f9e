/*
 * Lays out the facilities screen in a ConstraintLayout: a lazy list of facility rows above a
 * bottom action bar, with an add button pinned just above the bar's end edge. The rows come from
 * cityFacilityItems, which gets the shared state, the view model and the form and removal
 * callbacks. The bar's primary click submits through the view model with the room-facility
 * callback, and its secondary click calls onFacilityDelete. The add button shows
 * onKeyboardCollapse with the string resources. The bar shows loading while the facilities result
 * is Loading.
 */
package talroria

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.common.resources.StringResources
import app.common.result.Result2
import app.list.ItemRemovedListener
import app.ui2.BottomActionBar
import app.ui2.SheetController
import app.widget.AddButton
import room.model.RoomFacilitiesCallback

@Composable
fun CityFacilitiesContent(
    facilitiesState:        MutableState<CityFacilitiesState>,
    viewModel:              CityFacilitiesViewModel,
    searchValueState:       String,
    stringResources:        StringResources,
    onFormEvent:            SheetController,
    onRoomFacilityDelete:   RoomFacilitiesCallback,
    onFacilityDelete:       () -> Unit,
    onKeyboardCollapse:     SheetController,
    onItemRemoved:          ItemRemovedListener
) {
    ConstraintLayout {
        val (listRef, buttonsRef, addButtonRef) = createRefs()

        /* Facilities list fills the space above the bottom buttons */
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
                .constrainAs(listRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonsRef.top)
                    // The height follows the top and bottom links, so the list ends at the bar's
                    // top edge even though it also asks for the maximum size.
                    height = Dimension.fillToConstraints
                },
            contentPadding = PaddingValues(vertical = 10.dp)
        ) {
            // Each row gets the same state holder and callbacks, so changes made from a row are
            // seen by this screen.
            cityFacilityItems(
                facilitiesState,
                viewModel,
                searchValueState,
                stringResources,
                onFormEvent,
                onItemRemoved
            )
        }

        val buttonsModifier = Modifier
            .fillMaxWidth()
            .constrainAs(buttonsRef) {
                // Only the bottom is linked, so the bar keeps its own height and the list above
                // takes the rest.
                bottom.linkTo(parent.bottom)
            }
        val snackBarInfoTitle = stringResource(R.string.app_city_facility_delete_success_title)
        val snackBarInfoContent = stringResource(R.string.app_city_facility_empty)
        // This reads the state on each recomposition, so the loading flag follows state changes.
        val isFacilityLoading = facilitiesState.value.cityFacilities is Result2.Loading

        BottomActionBar(
            modifier = buttonsModifier,
            primaryText = snackBarInfoTitle,
            secondaryText = snackBarInfoContent,
            isLoading = isFacilityLoading,
            onPrimaryClick = { viewModel.submit(onRoomFacilityDelete) },
            onSecondaryClick = { onFacilityDelete() }
        )

        AddButton(
            modifier = Modifier
                .padding(16.dp)
                .constrainAs(addButtonRef) {
                    // The add button is tied to the bar's top rather than to the list, so it stays
                    // above the bar and overlaps the list's lower right.
                    bottom.linkTo(buttonsRef.top)
                    end.linkTo(parent.end)
                },
            onClick = { onKeyboardCollapse.show(stringResources) }
        )
    }
}
