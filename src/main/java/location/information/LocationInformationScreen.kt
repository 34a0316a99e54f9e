/*
 * Builds the room registration step where the user picks country, province and city, enters an
 * address and postal code, and sees a map search area and a landlord list above a next-step
 * button, with a bottom sheet holding the pick lists. It reads the view model's uiState and writes
 * back to it directly by copying its current value, for prefill from the shared room detail, text
 * edits and the search flag. Picks in the sheet go through the view model's selection methods.
 * Events from eventFlow drive navigation and error snackbars, and the next step is reached only
 * through a NavigateToNextStep event, never straight from the button.
 */
package location.information

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.result.Result2
import app.itemmodels.ItemDataModel
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import ir.cyvimex.new_room_registration.R
import roomname.SnackbarHostContent
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import app.bradador.NewRoomRegistrationState
import app.bradador.RoomRegistrationEvent

@Composable
fun LocationInformationScreen(
    cityId: Long,
    sharedState: NewRoomRegistrationState,
    viewModel: LocationInformationViewModel,
    searchText: String?,
    navigateToNextStep: (Long) -> Unit,
    navigateBack: () -> Unit
) {
    // Collected with lifecycle awareness, so each new uiState value recomposes the screen, and
    // every snapshot below (lists, names, selected items) is read from this one value.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so queued snackbars survive recomposition; its Result2<String> type is what the
    // unchecked cast in the snackbar content relies on.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }

    // The constant key starts this collector once, when the screen enters composition, and keeps
    // it running until the screen leaves; collect does not return, so nothing placed after it in
    // this block would run.
    LaunchedEffect(true) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is RoomRegistrationEvent.NavigateToNextStep -> {
                    // Passes the cityId parameter the screen was opened with, not the city
                    // selected in state.
                    navigateToNextStep(cityId)
                }
                is RoomRegistrationEvent.ShowError -> {
                    // The error is wrapped in Result2.Error so it fits the host's Result2<String>
                    // type.
                    snackbarHostState.showSnackbarShort(Result2.Error(event.error))
                }
                else -> {}
            }
        }
    }
    // Keyed on roomDetail, so this runs on entry and again whenever the shared detail changes; if
    // the detail is not Ok, asOk gives null and nothing is written.
    LaunchedEffect(sharedState.roomDetail) {
        sharedState.roomDetail.asOk()?.let { result ->
            val addressFromState = result.data.address ?: ""
            // A null address or zip code becomes an empty string, so the text fields always
            // receive non-null text.
            val postalCodeFromState = result.data.zipCode ?: ""
            // Only the three selected ids and the two texts are replaced; the lists, the search
            // flag and any other fields are kept. Because it runs again on each roomDetail change,
            // text the user typed is overwritten then.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                selectedCountryId = result.data.countryId,
                selectedProvinceId = result.data.stateId,
                selectedCityId = result.data.cityId,
                detailedAddress = addressFromState,
                postalCode = postalCodeFromState
            )
            // The fetches read the value just written, so they use the prefilled ids. For example,
            // countryId 1 with a null stateId fetches provinces for 1 and skips the city fetch.
            viewModel.uiState.value.selectedCountryId?.let { viewModel.fetchProvinces(it) }
            viewModel.uiState.value.selectedProvinceId?.let { viewModel.fetchCities(it) }
        }
    }

    // Tied to this composition; the click and pick callbacks below are not suspending, so sheet
    // expand and collapse are launched here.
    val coroutineScope = rememberCoroutineScope()

    // The sheet starts collapsed and opens only when one of the three name fields is clicked.
    val sheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        true
    )
    // Recomputed only when state.countries changes. Any non-Ok result, or an Ok result whose data
    // is null, gives an empty list, and a country with a null id gets id -1 in the list.
    val countries = remember(state.countries) {
        mutableStateOf(
            if (state.countries is Result2.Ok) {
                state.countries.asOk()?.data?.map {
                    ItemDataModel(id = it.id ?: -1, text = it.faName.toString())
                }?.toPersistentList() ?: persistentListOf()
            } else {
                persistentListOf()
            }
        )
    }

    // Same mapping as countries, keyed on state.provinces, so the province list refreshes when the
    // view model stores a new provinces result.
    val provinces = remember(state.provinces) {
        mutableStateOf(
            if (state.provinces is Result2.Ok) {
                state.provinces.asOk()?.data?.map {
                    ItemDataModel(id = it.id ?: -1, text = it.faName.toString())
                }?.toPersistentList() ?: persistentListOf()
            } else {
                persistentListOf()
            }
        )
    }

    // Same mapping again, keyed on state.cities.
    val cities = remember(state.cities) {
        mutableStateOf(
            if (state.cities is Result2.Ok) {
                state.cities.asOk()?.data?.map {
                    ItemDataModel(id = it.id ?: -1, text = it.faName.toString())
                }?.toPersistentList() ?: persistentListOf()
            } else {
                persistentListOf()
            }
        )
    }
    // The snackbar host and bottom sheet below are later children of this box, so they are drawn
    // over the form; the snackbar's align(Center) comes from this box's scope.
    BoxWithConstraints {
        // The outer layout holds only the form, which it centers and sizes to the full area.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val constraints = createRef()

            // Main content behind the BottomSheet
            val constraintLayoutScope = this
            // Padding comes after constrainAs, so the 16 dp sides and 12 dp top and bottom are
            // inside the area the outer layout assigns to the form.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(constraints) { centerTo(parent) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // constrainAs places only a ConstraintLayout's own children (in a Box, which this
                // was, the pieces stacked at its top), so the pieces are laid out by this one.
                run {
                    // Nine references, one for each piece; each is used both in its constrainAs
                    // block and in the chain at the end, which must list them in the same
                    // top-to-bottom order.
                    val (headerRef, toolbarRef, headerLandLord, searchLandLordRef, searchImageRef, landlordListRef,
                        switchRef, supportTextRef, btnNextStep) = createRefs()

                    // Pinned to the top and stretched between the parent's start and end; the back
                    // click calls navigateBack and the language click does nothing.
                    LocationInfoToolbar(
                        modifier = Modifier.constrainAs(toolbarRef) {
                            width = Dimension.fillToConstraints
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                        onBackClick = { navigateBack() },
                        onLanguageClick = { }
                    )

                    // Sits 26 dp below the toolbar and spans the full width.
                    RoomLocationHeaderWithRequired(
                        modifier = Modifier.constrainAs(headerRef) {
                            width = Dimension.fillToConstraints
                            start.linkTo(parent.start)
                            top.linkTo(toolbarRef.bottom, margin = 26.dp)
                            end.linkTo(parent.end)
                        },
                        title = "آدرس محل استقرار ملک"
                    )

                    // Each selected name uses find by id, so no match or no data gives an empty
                    // text. The three name clicks only expand the sheet, and the
                    // sheet's content decides which lists appear. The text callbacks copy the
                    // view model's current state.
                    SelectCountryProvinceCityContent(
                        modifier = Modifier.constrainAs(searchLandLordRef) {
                            width = Dimension.fillToConstraints
                            start.linkTo(parent.start)
                            top.linkTo(headerRef.bottom, margin = 26.dp)
                            end.linkTo(parent.end)
                        },
                        title = "* اطلاعات ملک",
                        subTitle = "با انتخاب جستجوی آدرس بر روی نقشه در صفحه بعد راحت تر اطلاعات ملک را وارد کنید",
                        selectedCountryName = state.countries.asOk()?.data?.find { it.id == state.selectedCountryId }?.faName?.toString() ?: "",
                        selectedProvinceName = state.provinces.asOk()?.data?.find { it.id == state.selectedProvinceId }?.faName?.toString() ?: "",
                        selectedCityName = state.cities.asOk()?.data?.find { it.id == state.selectedCityId }?.faName?.toString() ?: "",
                        detailedAddress = state.detailedAddress,
                        postalCode = state.postalCode,
                        isSearchingLocation = state.isSearchingLocation,
                        onCountryNameClick = { coroutineScope.launch { sheetState.expand() } },  // Expand BottomSheet when clicking country
                        onProvinceNameClick = { coroutineScope.launch { sheetState.expand() } }, // Expand BottomSheet when clicking province
                        onCityNameClick = { coroutineScope.launch { sheetState.expand() } },     // Expand BottomSheet when clicking city
                        onDetailedAddressChange = { newText -> viewModel.uiState.value = viewModel.uiState.value.copy(detailedAddress = newText) },
                        onPostalCodeChange = { newPostalCode -> viewModel.uiState.value = viewModel.uiState.value.copy(postalCode = newPostalCode) },
                        onSearchLocationClick = { viewModel.uiState.value = viewModel.uiState.value.copy(isSearchingLocation = true) }
                    )

                    // Second section header, 26 dp below the selection block.
                    RoomLocationHeaderWithRequired(
                        modifier = Modifier.constrainAs(headerLandLord) {
                            width = Dimension.fillToConstraints
                            start.linkTo(parent.start)
                            top.linkTo(searchLandLordRef.bottom, margin = 26.dp)
                            end.linkTo(parent.end)
                        },
                        title = "مشخصات موقعیت ملک"
                    )

                    // No width is set, so the map keeps its own width and the start/end pair
                    // centers it horizontally, 10 dp under the header above it.
                    SearchAddressMap(
                        modifier = Modifier
                            .constrainAs(searchImageRef) {
                        top.linkTo(headerLandLord.bottom, 10.dp)
                        linkTo(
                            start = parent.start,
                            end = parent.end,
                        )
                    }, searchText = searchText
                    )

                    // With height fillToConstraints, this is the only piece in the chain that
                    // stretches, so it takes whatever height the fixed-size pieces leave between
                    // the map and the switch.
                    SearchLandLord(
                        modifier = Modifier.constrainAs(landlordListRef) {
                            start.linkTo(parent.start)
                            linkTo(top = searchImageRef.bottom, bottom = parent.bottom)
                            end.linkTo(parent.end)
                            verticalChainWeight = 1f
                            height = Dimension.fillToConstraints
                        }
                    )

                    // Placed 12 dp below the landlord list; its switched state is fixed at true
                    // here.
                    SwitchModernLike(
                        modifier = Modifier.constrainAs(switchRef) {
                            start.linkTo(parent.start)
                            top.linkTo(landlordListRef.bottom, 12.dp)
                            end.linkTo(parent.end)
                        },
                        isSwitched = true,
                        switchLabel = "پیغام مستقیم"
                    )

                    // Sits 8 dp under the switch; its text comes from string resources, unlike the
                    // inline titles above.
                    SupportText(
                        modifier = Modifier.constrainAs(supportTextRef) {
                            width = Dimension.fillToConstraints
                            start.linkTo(parent.start)
                            top.linkTo(switchRef.bottom, 8.dp)
                            end.linkTo(parent.end)
                        },
                        text = stringResource(R.string.sub_land_lord_about_room_location)
                    )
                    // Pinned to the parent's bottom. The click passes the screen's cityId to
                    // validation and save, and moving on waits for the view model's
                    // NavigateToNextStep event.
                    NextStepButton(
                        modifier = Modifier.constrainAs(btnNextStep) {
                            width = Dimension.fillToConstraints
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        onClick = {viewModel.doValidationsAndSave(cityId)}
                    )
                    // Packed style keeps the pieces together in the order listed, separated only
                    // by their margins, and the stretching landlord list fills the gap so the
                    // button stays at the bottom.
                    createVerticalChain(
                        toolbarRef,
                        headerRef,
                        searchLandLordRef,
                        headerLandLord,
                        searchImageRef,
                        landlordListRef,
                        switchRef,
                        supportTextRef,
                        btnNextStep,
                        chainStyle = ChainStyle.Packed
                    )
                }
            }
        }

            // Snackbar host is placed over the content
            GenericSnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.Center),
                onDismiss = { snackbarHostState.currentSnackbarData?.dismiss() },
                content = {
                    @Suppress("UNCHECKED_CAST")
                    SnackbarHostContent(snackbarHostState)(it as SnackbarData<Result2<String>>)
                }
            )

            // BottomSheet is on top of everything
            BottomSheet(
                sheetState = sheetState,
                content = {
                    when {
                        // After the search click sets the flag, the sheet shows only the country
                        // list under the search header, and a pick there also collapses the sheet.
                        state.isSearchingLocation -> {
                            BuildSheetItems(
                                headerText = "آدرس و جستجو بر روی نقشه",
                                items = countries.value,
                                selectedItem = state.countries.asOk()?.data?.find { it.id == state.selectedCountryId }?.let {
                                    // The selected item is rebuilt from the raw result with the
                                    // same id and text mapping used for the list, so a missing
                                    // match gives null and no radio item is marked.
                                    ItemDataModel(
                                        id = it.id ?: -1,
                                        text = it.faName.toString()
                                    )
                                },
                                onRadioItemSelected = {
                                    viewModel.onCountryItemSelected(it)
                                    coroutineScope.launch { sheetState.collapse() }
                                }
                            )
                        }

                        else -> {
                            // Default content stacks the three lists in order. Country and
                            // province picks leave the sheet open so the user can go on down, and
                            // only a city pick closes it.
                            Column {
                                BuildSheetItems(
                                    headerText = stringResource(R.string.select_country),
                                    items = countries.value,
                                    selectedItem = state.countries.asOk()?.data?.find { it.id == state.selectedCountryId }?.let {
                                        ItemDataModel(
                                            id = it.id ?: -1,
                                            text = it.faName.toString()
                                        )
                                    },
                                    onRadioItemSelected = {
                                        viewModel.onCountryItemSelected(it)
                                    }
                                )

                                // Thin full-width light gray line separating the country list from
                                // the province list.
                                Divider(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    thickness = 1.dp,
                                    color = Color.LightGray
                                )

                                // Province list built from the remembered provinces, with its
                                // selection matched by selectedProvinceId.
                                BuildSheetItems(
                                    headerText = stringResource(R.string.select_province),
                                    items = provinces.value,
                                    selectedItem = state.provinces.asOk()?.data?.find { it.id == state.selectedProvinceId }?.let {
                                        ItemDataModel(
                                            id = it.id ?: -1,
                                            text = it.faName.toString()
                                        )
                                    },
                                    onRadioItemSelected = {
                                        viewModel.onProvinceItemSelected(it)
                                    }
                                )

                                // Same divider, between the province and city lists.
                                Divider(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    thickness = 1.dp,
                                    color = Color.LightGray
                                )

                                // City list; its selection is matched by selectedCityId against
                                // the current cities result.
                                BuildSheetItems(
                                    headerText = stringResource(R.string.select_city),
                                    items = cities.value,
                                    selectedItem = state.cities.asOk()?.data?.find { it.id == state.selectedCityId }?.let {
                                        ItemDataModel(
                                            id = it.id ?: -1,
                                            text = it.faName.toString()
                                        )
                                    },
                                    onRadioItemSelected = {
                                        viewModel.onCityItemSelected(it)
                                        // Collapse the bottom sheet after selection
                                        coroutineScope.launch {
                                            // Collapse runs in coroutineScope because the pick
                                            // callback itself is not suspending.
                                            sheetState.collapse()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            )
        }

    }
