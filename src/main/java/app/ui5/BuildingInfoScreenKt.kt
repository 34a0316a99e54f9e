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
import assetdetail.AttributeGroup
import app.ui2.BottomSheet
import bottomsheet.SheetValue
import bottomsheet.rememberSheetState
import calendar.PersianCalendar
import kotlinx.coroutines.delay
import message.UiMessage
import messagehost.MessageHost
import messagehost.MessageHostState
import registration.RegistrationEvent
import registration.RegistrationSharedState
import selection.SelectedOption
import textutil.localizeDigits
import textutil.normalizeDigits
import timber.log.Timber
import java.util.Date

@Composable
fun BuildingInfoScreen(
    sharedState: RegistrationSharedState,
    viewModel: BuildingInfoViewModel,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {

    val data by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    val messageState = remember { MessageHostState<UiMessage<String>>() }

    // The key is the holder, not its value, so this reruns only when the key compares unequal; a
    // later change to its value is not picked up here.
    LaunchedEffect(key1 = sharedState.staticValues) {
        sharedState.staticValues.value?.let { staticValues ->
            viewModel.state.value = viewModel.state.value.copy(staticValues = staticValues)
        }
    }

    LaunchedEffect(key1 = sharedState.assetDetail) {
        // This effect launches after the one above, which never suspends, so the static values are
        // already in state when the lookups below run.
        delay(150)
        sharedState.assetDetail.value?.let { assetDetail ->

            val time = Date().time
            // The year is computed only for the log line and never reaches state.
            val year = PersianCalendar(time).year.toString()
            Timber.d("PersianCalendar.YEAR: ${localizeDigits(normalizeDigits(year))}")

            // The attributes of the "Self" group fill the form fields.
            val attributes: List<AttributeGroup.Attribute>? =
                assetDetail.attributeGroups?.firstOrNull { it.name == "Self" }?.attributes

            if (attributes != null) {
                for (attribute in attributes) {
                    // Attributes without a code are skipped.
                    val code = attribute.code ?: continue

                    // Selection fields resolve through valueId; free-text fields take value as is,
                    // with null stored as "".
                    val valueInt = attribute.valueId
                    val valueString = attribute.value


                    when (code) {
                        "ConstructionYear" -> {
                            // Each write copies the latest state.value, so fields set earlier in
                            // the loop are kept. For single-valued fields, the last attribute with
                            // the same code wins.
                            viewModel.state.value =
                                viewModel.state.value.copy(constructionYear = valueString ?: "")
                        }

                        "Floor" -> {

                            // If no static value matches, the field keeps whatever it held before.
                            val staticValueModel = viewModel.findStaticValue(entityCode = "Floor", entityValueId = valueInt)

                            if (staticValueModel != null) viewModel.state.value = viewModel.state.value.copy(
                                floor = SelectedOption(
                                    staticValueModel.id,
                                    staticValueModel.title ?: ""
                                )
                            )

                        }

                        "MCIService" -> {
                            val staticValueModel = viewModel.findStaticValue(
                                entityCode = "MCIService",
                                entityValueId = valueInt
                            )

                            if (staticValueModel != null) viewModel.state.value = viewModel.state.value.copy(
                                mciService = SelectedOption(
                                    staticValueModel.id,
                                    staticValueModel.title ?: ""
                                )
                            )

                        }

                        "RighTelService" -> {
                            val staticValueModel = viewModel.findStaticValue(
                                entityCode = "RighTelService",
                                entityValueId = valueInt
                            )

                            if (staticValueModel != null) viewModel.state.value = viewModel.state.value.copy(
                                rightelService = SelectedOption(
                                    staticValueModel.id,
                                    staticValueModel.title ?: ""
                                )
                            )

                        }

                        "BuildingArea" -> {
                            viewModel.state.value =
                                viewModel.state.value.copy(buildingArea = valueString ?: "")
                        }

                        "TotalArea" -> {
                            viewModel.state.value =
                                viewModel.state.value.copy(totalArea = valueString ?: "")
                        }

                        "Context" -> {

                            // "Context" may occur more than once; each match adds its id to the
                            // list instead of replacing it.
                            val staticValueModel = viewModel.findStaticValue(entityCode = "Context", entityValueId = valueInt)

                            if (staticValueModel != null) {
                                val state = viewModel.state.value
                                // toSet().toList() drops duplicates and keeps first-seen order,
                                // e.g. ["2","5"] plus "2" stays ["2","5"].
                                viewModel.state.value = state.copy(
                                    contexts = (state.contexts + staticValueModel.id.toString()).toSet().toList()
                                )
                            }

                        }

                        "MTNService" -> {

                            val staticValueModel = viewModel.findStaticValue(entityCode = "MTNService", entityValueId = valueInt)

                            if (staticValueModel != null) viewModel.state.value = viewModel.state.value.copy(
                                mtnService = SelectedOption(
                                    staticValueModel.id,
                                    staticValueModel.title ?: ""
                                )
                            )

                        }

                        "FlatType" -> {

                            val staticValueModel = viewModel.findStaticValue(entityCode = "FlatType", entityValueId = valueInt)

                            // Only the id is kept here, not the title.
                            if (staticValueModel != null) viewModel.state.value =
                                viewModel.state.value.copy(flatType = staticValueModel.id.toString())

                        }

                        "RenovationYear" -> {
                            viewModel.state.value =
                                viewModel.state.value.copy(renovationYear = valueString ?: "")
                        }

                        "Elevator" -> {
                            val staticValueModel = viewModel.findStaticValue(entityCode = "Elevator", entityValueId = valueInt)

                            if (staticValueModel != null) viewModel.state.value =
                                viewModel.state.value.copy(elevator = staticValueModel.id.toString())
                        }

                        "EntranceStair" -> {

                            val staticValueModel = viewModel.findStaticValue(entityCode = "EntranceStair", entityValueId = valueInt)

                            if (staticValueModel != null) viewModel.state.value = viewModel.state.value.copy(
                                entranceStair = SelectedOption(
                                    staticValueModel.id,
                                    staticValueModel.title ?: ""
                                )
                            )

                        }

                        "View" -> {

                            val staticValueModel = viewModel.findStaticValue(entityCode = "View", entityValueId = valueInt)

                            if (staticValueModel != null) {
                                val state = viewModel.state.value
                                // Like contexts, views gather ids across attributes without
                                // duplicates.
                                viewModel.state.value = state.copy(
                                    views = (state.views + staticValueModel.id.toString()).toSet().toList()
                                )
                            }

                        }

                    }
                }
            }

            // This runs even when no attributes matched, so attributes and assetInfo are always
            // refreshed once assetDetail is present.
            viewModel.state.value = viewModel.state.value.copy(
                attributes = attributes ?: emptyList(),
                assetInfo = assetDetail.assetInfo
            )

        }
    }

    // A constant key starts collection once per entry into composition. Events other than NextStep
    // and ShowMessage are ignored.
    LaunchedEffect(key1 = true) {
        viewModel.events.collect { uiEvent ->
            when (uiEvent) {
                is RegistrationEvent.NextStep -> navigateToNextStep()
                is RegistrationEvent.ShowMessage -> messageState.show(UiMessage.Text(uiEvent.message))
                else -> {}
            }
        }
    }

    val scope = rememberCoroutineScope()
    val sheetState = rememberSheetState(SheetValue.Hidden(), true)

    BoxWithConstraints {

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The content gets the same scope and sheet state as the BottomSheet below, so it can
            // drive that sheet.
            BuildingInfoContent(data, viewModel, sharedState, context, navigateBack, scope, sheetState)
        }

        BottomSheet(sheetState = sheetState) {
            BuildingInfoSheet(scope, sheetState)
        }

        // This is placed last in the box so messages draw above the content and the sheet.
        MessageHost(
            messageState,
            Modifier.align(Alignment.BottomCenter),
            { messageState.dismiss() },
            { MessageContent(messageState) }
        )

    }
}
