/*
 * Shows the building-information step of a room registration and fills its form from data already
 * held in the shared registration state. Two effects copy that state into the view model's
 * uiState. One copies the attribute definitions. The other walks the "Self" area's attributes and
 * maps each known code to a form field, looking up choice values through findChoiceByLabel. A
 * third effect listens to the view model's events, moving to the next step on success or showing
 * an error snackbar, while the layout stacks the content, a bottom sheet and the snackbar host,
 * which share one coroutine scope and sheet state.
 */
package app.ui5

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bradador.RoomRegistrationEvent
import app.bradador.NewRoomRegistrationState
import app.calendar.PersianDate
import app.common.result.Result2
import app.common.text.toLatinDigits
import app.common.text.toPersianDigits
import app.itemmodels.ItemDataModel
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import kotlinx.coroutines.delay
import room.model.RoomArea
import timber.log.Timber
import java.util.Date

@Composable
fun BuildingInfoScreen(
    sharedState: NewRoomRegistrationState,
    viewModel: AttributeEditorViewModel,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {

    // Recomposes with each new uiState value, and stops collecting while the lifecycle is below
    // STARTED.
    val data by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Remembered, so the same snackbar host state survives recomposition and the event effect
    // below can post to the host drawn at the bottom.
    val messageState = remember { GenericSnackbarHostState<Result2<String>>() }

    // Keyed on the loaded result, so this reruns whenever the registration loads the attributes
    // again.
    LaunchedEffect(key1 = sharedState.allAttributes) {
        // A failed or empty result leaves allAttribute as it was.
        sharedState.allAttributes.getOrNull()?.let { staticValues ->
            viewModel.uiState.value = viewModel.uiState.value.copy(allAttribute = staticValues)
        }
    }

    LaunchedEffect(key1 = sharedState.roomDetail) {
        // If roomDetail changes during this pause, the effect is cancelled and restarted, so only
        // the newest detail is applied.
        delay(150)
        sharedState.roomDetail.getOrNull()?.let { assetDetail ->

            val time = Date().time
            val year = PersianDate(time).year.toString()
            Timber.d("PersianCalendar.YEAR: ${year.toLatinDigits().toPersianDigits()}")

            // The attributes of the "Self" group fill the form fields.
            val attributes: List<RoomArea.RoomAttribute>? =
                assetDetail.roomAreas?.firstOrNull { it.roomAreaType == "Self" }?.cynoVo

            // When there is no "Self" area or it has no attribute list, the loop is skipped, but
            // the write after it still stores an empty cynoVo list and the roomId.
            if (attributes != null) {
                for (attribute in attributes) {
                    // Attributes without an id are skipped, and codes not matched by the when
                    // below are ignored.
                    val code = attribute.attributeId ?: continue

                    val valueInt = attribute.attributeValueId
                    val valueString = attribute.value


                    when (code) {
                        "ConstructionYear" -> {
                            // Plain text fields take the raw value, and a null value becomes an
                            // empty string.
                            viewModel.uiState.value =
                                viewModel.uiState.value.copy(constructionYear = valueString ?: "")
                        }

                        "Floor" -> {

                            // Choice fields look up the attribute's attributeValueId (an empty
                            // string when null) among the "Floor" choices. When nothing matches,
                            // the field keeps its previous value.
                            val staticValueModel = viewModel.findChoiceByLabel(attributeName = "Floor", label = valueInt.orEmpty())

                            // Each branch reads the current uiState value before copying it, so
                            // fields set earlier in this loop are kept.
                            if (staticValueModel != null) viewModel.uiState.value = viewModel.uiState.value.copy(
                                floor = ItemDataModel(
                                    staticValueModel.possibleValue ?: "",
                                    staticValueModel.attributeValueId
                                )
                            )

                        }

                        "MCIService" -> {
                            val staticValueModel = viewModel.findChoiceByLabel(attributeName = "MCIService", label = valueInt.orEmpty())

                            if (staticValueModel != null) viewModel.uiState.value = viewModel.uiState.value.copy(
                                selectedMciCoverage = ItemDataModel(
                                    staticValueModel.possibleValue ?: "",
                                    staticValueModel.attributeValueId
                                )
                            )

                        }

                        "RighTelService" -> {
                            val staticValueModel = viewModel.findChoiceByLabel(attributeName = "RighTelService", label = valueInt.orEmpty())

                            if (staticValueModel != null) viewModel.uiState.value = viewModel.uiState.value.copy(
                                selectedRightelCoverage = ItemDataModel(
                                    staticValueModel.possibleValue ?: "",
                                    staticValueModel.attributeValueId
                                )
                            )

                        }

                        "BuildingArea" -> {
                            viewModel.uiState.value =
                                viewModel.uiState.value.copy(buildingArea = valueString ?: "")
                        }

                        "TotalArea" -> {
                            viewModel.uiState.value =
                                viewModel.uiState.value.copy(totalArea = valueString ?: "")
                        }

                        "Context" -> {

                            val staticValueModel = viewModel.findChoiceByLabel(attributeName = "Context", label = valueInt.orEmpty())

                            if (staticValueModel != null) {
                                val state = viewModel.uiState.value
                                // Context can take many values. Appending and then calling
                                // toSet().toList() drops duplicates and keeps first-seen order, so
                                // ["3","5"] plus "3" stays ["3","5"], while plus "7" gives
                                // ["3","5","7"].
                                viewModel.uiState.value = state.copy(
                                    selectedContexts = (state.selectedContexts + staticValueModel.attributeValueId.toString()).toSet().toList()
                                )
                            }

                        }

                        "MTNService" -> {

                            val staticValueModel = viewModel.findChoiceByLabel(attributeName = "MTNService", label = valueInt.orEmpty())

                            if (staticValueModel != null) viewModel.uiState.value = viewModel.uiState.value.copy(
                                selectedMtnCoverage = ItemDataModel(
                                    staticValueModel.possibleValue ?: "",
                                    staticValueModel.attributeValueId
                                )
                            )

                        }

                        "FlatType" -> {

                            val staticValueModel = viewModel.findChoiceByLabel(attributeName = "FlatType", label = valueInt.orEmpty())

                            // FlatType keeps only the choice id as a string, not its label.
                            if (staticValueModel != null) viewModel.uiState.value =
                                viewModel.uiState.value.copy(selectedFlatId = staticValueModel.attributeValueId.toString())

                        }

                        "RenovationYear" -> {
                            viewModel.uiState.value =
                                viewModel.uiState.value.copy(renovationYear = valueString ?: "")
                        }

                        "Elevator" -> {
                            val staticValueModel = viewModel.findChoiceByLabel(attributeName = "Elevator", label = valueInt.orEmpty())

                            // Elevator, like FlatType, stores only the id string.
                            if (staticValueModel != null) viewModel.uiState.value =
                                viewModel.uiState.value.copy(selectedElevatorId = staticValueModel.attributeValueId.toString())
                        }

                        "EntranceStair" -> {

                            val staticValueModel = viewModel.findChoiceByLabel(attributeName = "EntranceStair", label = valueInt.orEmpty())

                            if (staticValueModel != null) viewModel.uiState.value = viewModel.uiState.value.copy(
                                entranceStair = ItemDataModel(
                                    staticValueModel.possibleValue ?: "",
                                    staticValueModel.attributeValueId
                                )
                            )

                        }

                        "View" -> {

                            val staticValueModel = viewModel.findChoiceByLabel(attributeName = "View", label = valueInt.orEmpty())

                            if (staticValueModel != null) {
                                val state = viewModel.uiState.value
                                // The same de-duplicating append as Context, here for the selected
                                // views.
                                viewModel.uiState.value = state.copy(
                                    selectedOutlooks = (state.selectedOutlooks + staticValueModel.attributeValueId.toString()).toSet().toList()
                                )
                            }

                        }

                    }
                }
            }

            // Runs after the loop even when attributes is null, so cynoVo is never null in the
            // state.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                cynoVo = attributes ?: emptyList(),
                roomId = assetDetail.roomId
            )

        }
    }

    // The constant key starts this collector once when the screen enters composition, and it stays
    // active until the screen leaves.
    LaunchedEffect(key1 = true) {
        // Success moves to the next step, ShowError wraps the message in Result2.Error for a short
        // snackbar, and other events are ignored.
        viewModel.eventFlow.collect { uiEvent ->
            when (uiEvent) {
                is RoomRegistrationEvent.Success -> navigateToNextStep()
                is RoomRegistrationEvent.ShowError -> messageState.showSnackbarShort(Result2.Error(uiEvent.error))
                else -> {}
            }
        }
    }

    val scope = rememberCoroutineScope()
    // The sheet starts collapsed. The same scope and sheetState are passed to both the content and
    // the sheet, so either one can expand or collapse the same sheet.
    val sheetState = rememberBottomSheetState(initialValue = SwipeableAnchor.CollapsedAnchor(), enableBackHandler = true)

    // Children are drawn in order, so the sheet and then the snackbar sit on top of the form
    // content.
    BoxWithConstraints {

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            BuildingInfoContent(data, viewModel, sharedState, context, navigateBack, scope, sheetState)
        }

        BottomSheet(sheetState = sheetState) {
            BuildingInfoSheet(scope, sheetState)
        }

        GenericSnackbarHost(
            messageState,
            Modifier.align(Alignment.BottomCenter),
            { messageState.currentSnackbarData?.dismiss() },
            {
                // The host's value is cast back to Result2<String>, the only type this screen
                // posts through messageState.
                @Suppress("UNCHECKED_CAST")
                SnackbarContent(messageState)(it.value as Result2<String>)
            }
        )

    }
}
