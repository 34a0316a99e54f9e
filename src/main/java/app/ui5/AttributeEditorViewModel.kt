/*
 * Holds the state of an attribute editing form in one MutableStateFlow and changes it only by
 * replacing that state with modified copies. applyAttribute is the write path for selections: it
 * routes each ListingAttribute to its field, resolving ids against the option lists or the
 * attribute catalogue in allAttribute. findChoice and findChoiceByLabel read that same catalogue
 * by id or by display name, and isValidYear checks year text against the current Persian calendar
 * year. Option lists and allAttribute must already be in the state, or lookups find nothing and
 * selections are cleared or ignored.
 */
package app.ui5

import androidx.lifecycle.ViewModel
import app.calendar.PersianDate
import app.common.text.toPersianDigits
import app.bradador.RoomRegistrationEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.di.FormatUtils
import app.room2.RoomAttribute
import listing.ListingAttribute
import room.model.RoomArea
import timber.log.Timber
import ui.state.StateHolder
import java.util.Date


class AttributeEditorViewModel(
    val repository: StateHolder
) : ViewModel() {

    /**
     * Single source of form state; every update assigns a new copy, so collectors see each change
     * as a fresh value.
     */
    val uiState = MutableStateFlow(BuildingInfoState())
    /**
     * With default settings this flow has no replay and no buffer, so an event emitted while
     * nobody collects is lost.
     */
    val events = MutableSharedFlow<RoomRegistrationEvent>()
    /**
     * Read-only view of events for observers, so only this class can emit.
     */
    val eventFlow = events.asSharedFlow()

    // Accepts an empty value, or a four-digit year from 1301 up to the current calendar year
    fun isValidYear(year: String?): Boolean {
        if (year == null || year.isBlank()) return true
        if (year.length != 4) return false
        val value = year.toIntOrNull() ?: return false
        // The current year comes from PersianDate, is turned into Persian digits and then back to
        // Latin digits before parsing. With a current year of 1403, "1402" passes, "1404" and
        // "1300" fail, and "140" fails on length.
        val currentYear = FormatUtils.toLatinDigits(
            PersianDate(Date().time).year.toString().toPersianDigits()
        ).toIntOrNull() ?: return false
        return value in 1301..currentYear
    }

    fun findChoice(attributeName: String, valueId: String): RoomAttribute.AttributeValue? {
        // Find the attribute by name
        val attribute = uiState.value.allAttribute.find { it.attributeName == attributeName }

        // Find the specific attribute value (choice) within the attribute
        return attribute?.attributeValues?.find {
            // Ids are compared as text, so valueId must match the id's toString form exactly. The
            // first match wins, and a missing attribute or value gives null.
            it.attributeValueId.toString() == valueId
        }
    }

    fun findChoiceByLabel(attributeName: String, label: String): RoomAttribute.AttributeValue? {
        // Find the attribute by name
        val attribute = uiState.value.allAttribute.find { it.attributeName == attributeName }

        // Find the specific attribute value (choice) within the attribute
        return attribute?.attributeValues?.find {
            // Matches on the exact display name, with case and spacing counting, and returns the
            // first hit or null.
            it.attributeValueName == label
        }
    }


    fun applyAttribute(
        attributeType: ListingAttribute,
        attributeValue: String

    ) {
        Timber.d("attribute = $attributeType , attributeValue=$attributeValue")
        // Branches are tried in order, so a literal below only catches an ordinal that no earlier
        // branch has taken.
        when (attributeType.ordinal) {
            ListingAttribute.Floor.ordinal -> {
                // A null option list or an unknown id yields null, which clears any previous floor
                // selection. The same holds for the entrance stair and the coverage branches.
                val selected = uiState.value.floorOptions
                    ?.find { it.id.toString() == attributeValue }
                uiState.value = (uiState.value.copy(floor = selected))
            }

            ListingAttribute.TotalArea.ordinal -> {
                // Area and year text is stored as given, without validation; isValidYear is a
                // separate check for callers.
                uiState.value = (uiState.value.copy(totalArea = attributeValue))
            }

            ListingAttribute.BuildingArea.ordinal -> {
                uiState.value = (uiState.value.copy(buildingArea = attributeValue))
            }

            ListingAttribute.RenovationYear.ordinal -> {
                uiState.value = (uiState.value.copy(renovationYear = attributeValue))
            }

            ListingAttribute.ConstructionYear.ordinal -> {
                uiState.value = (uiState.value.copy(constructionYear = attributeValue))
            }

            ListingAttribute.EntranceStair.ordinal -> {
                val selected = uiState.value.entranceStairOptions
                    ?.find { it.id.toString() == attributeValue }
                uiState.value = (uiState.value.copy(entranceStair = selected))
            }

            ListingAttribute.FlatType.ordinal -> {
                uiState.value = (uiState.value.copy(selectedFlatId = attributeValue))
            }

            11 -> {
                // Text that is not a whole number sets roomId to null.
                uiState.value = (uiState.value.copy(roomId = attributeValue.toLongOrNull()))
            }

            ListingAttribute.View.ordinal -> {
                val attr = uiState.value.allAttribute.find { it.attributeName == "View" }
                val choice = attr
                    ?.attributeValues
                    ?.find { it.attributeValueId.toString() == attributeValue }

                // Selecting a view choice toggles its id: with selectedOutlooks ["3"], value "3"
                // gives [] and value "5" gives ["3", "5"]. An id missing from the "View" attribute
                // leaves the selection unchanged.
                choice?.let { item ->
                    val selectedList = uiState.value.selectedOutlooks.let { current ->
                        if (item.attributeValueId.toString() in current)
                            current.minus(item.attributeValueId.toString())
                        else
                            current.plus(item.attributeValueId.toString())
                    }
                    uiState.value = (uiState.value.copy(selectedOutlooks = selectedList))
                }
            }

            ListingAttribute.Context.ordinal -> {
                val attr = uiState.value.allAttribute.find { it.attributeName == "Context" }
                val choice = attr
                    ?.attributeValues
                    ?.find { it.attributeValueId.toString() == attributeValue }

                // Same toggle as the view branch, applied to selectedContexts with choices from
                // the "Context" attribute.
                choice?.let { item ->
                    val selectedList = uiState.value.selectedContexts.let { current ->
                        if (item.attributeValueId.toString() in current)
                            current.minus(item.attributeValueId.toString())
                        else
                            current.plus(item.attributeValueId.toString())
                    }

                    uiState.value = (uiState.value.copy(selectedContexts = selectedList ))
                }
            }

            ListingAttribute.MCIService.ordinal -> {
                val selected = uiState.value.mciCoverageOptions
                    ?.find { it.id.toString() == attributeValue }
                uiState.value = (uiState.value.copy(selectedMciCoverage = selected))
            }

            ListingAttribute.MTNService.ordinal -> {
                val selected = uiState.value.mtnCoverageOptions
                    ?.find { it.id.toString() == attributeValue }
                uiState.value = (uiState.value.copy(selectedMtnCoverage = selected))
            }

            ListingAttribute.RighTelService.ordinal -> {
                val selected = uiState.value.rightelCoverageOptions
                    ?.find { it.id.toString() == attributeValue }
                uiState.value = (uiState.value.copy(selectedRightelCoverage = selected))
            }


            else -> {
                // The catalogue is searched by the enum constant's name, so the catalogue's
                // attributeName must match that name exactly.
                val attr = uiState.value.allAttribute.find { it.attributeName == attributeType.name }

                if (attr != null) {
                    val choice = attr.attributeValues?.find {
                        // Ids are compared as numbers here, so text that is not numeric never
                        // matches and the state stays unchanged.
                        it.attributeValueId == attributeValue.toLongOrNull()
                    }

                    if (choice != null) {
                        // Keeps at most one room attribute per attributeId: the first choice is
                        // appended, and later choices rewrite attributeType and attributeValueId
                        // of that entry in place.
                        val currentAttr = uiState.value.cynoVo.map { it.attributeId }
                        val containAttr = currentAttr.contains(attributeType.name)
                        if (containAttr.not()) {
                            uiState.value = (uiState.value.copy(cynoVo = uiState.value.cynoVo.plus(RoomArea.RoomAttribute(
                                    id = null,
                                    attributeId = attributeType.name,
                                    attributeType = choice.attributeValueId,
                                    attributeValueName = choice.attributeValueName,
                                    description = null,
                                    attributeValueId = choice.attributeValueId.toString(),
                                )))
                            )
                        } else {
                            uiState.value = (uiState.value.copy(cynoVo = uiState.value.cynoVo.map {
                                    if (it.attributeId == attributeType.name) {
                                        it.copy(
                                            attributeId = attributeType.name,
                                            attributeType = choice.attributeValueId,
                                            attributeValueId = choice.attributeValueId.toString()
                                        )
                                    } else it
                                })
                            )
                        }
                    }
                }


            }
        }
    }

}
