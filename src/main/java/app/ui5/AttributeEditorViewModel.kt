package app.ui5

import D0.z_2
import androidx.lifecycle.ViewModel
import app.calendar.CalendarDate
import app.di.FormatUtils
import app.room2.RoomAttribute
import listing.ListingAttribute
import room.model.RoomArea
import timber.log.Timber
import ui.state.StateHolder
import yg.o_2
import app.function.g0_2
import java.util.Date


class AttributeEditorViewModel(
    val repository: StateHolder
) : ViewModel() {

    val uiState = g0_2.a(BuildingInfoState())
    val events = o_2.a(0, 7, null)
    val eventFlow = z_2.p(events)

    // Accepts an empty value, or a four-digit year from 1301 up to the current calendar year
    fun isValidYear(year: String?): Boolean {
        if (year == null || year.isBlank()) return true
        // "0999" has four characters and parses to 999, so it passes here but fails the range
        // check below.
        if (year.length != 4) return false
        val value = year.toIntOrNull() ?: return false
        // The upper bound is the current year from CalendarDate, passed through formatNumber and
        // normalizeDigits to get parseable digits. If that still fails to parse, every non-blank
        // year is rejected.
        val currentYear = FormatUtils.normalizeDigits(
            FormatUtils.formatNumber(CalendarDate(Date().time).year.toString())
        ).toIntOrNull() ?: return false
        return value in 1301..currentYear
    }

    fun findChoice(attributeName: String, valueId: String): RoomAttribute.AttributeValue? {
        // Find the attribute by name
        val attribute = uiState.value.allAttributes.find { it.attributeName == attributeName }

        // Find the specific attribute value (choice) within the attribute
        return attribute?.attributeValues?.find {
            // Ids are compared as decimal strings, so "007" does not match id 7.
            it.attributeValueId.toString() == valueId
        }
    }

    fun findChoiceByLabel(attributeName: String, label: String): RoomAttribute.AttributeValue? {
        // Find the attribute by name
        val attribute = uiState.value.allAttributes.find { it.attributeName == attributeName }

        // Find the specific attribute value (choice) within the attribute
        return attribute?.attributeValues?.find {
            // The label must match the attribute value name exactly; the first match wins.
            it.attributeValueName == label
        }
    }


    fun applyAttribute(
        attributeType: ListingAttribute,
        attributeValue: String

    ) {
        Timber.a.f("attribute = $attributeType , attributeValue=$attributeValue")
        // Branches key on the enum's ordinal, not its constant, so reordering or inserting
        // ListingAttribute constants silently sends values to different fields.
        when (attributeType.ordinal) {
            2 -> {
                // An id not among the options yields null, which clears the current floor
                // selection rather than keeping it.
                val selected = uiState.value.floorOptions
                    ?.find { it.itemId.toString() == attributeValue }
                uiState.k(null, uiState.value.copy(floor = selected))
            }

            0 -> {
                // Text values are stored as given, without validation.
                uiState.k(null, uiState.value.copy(totalArea = attributeValue))
            }

            1 -> {
                uiState.k(null, uiState.value.copy(buildingArea = attributeValue))
            }

            4 -> {
                uiState.k(null, uiState.value.copy(renovationYear = attributeValue))
            }

            5 -> {
                uiState.k(null, uiState.value.copy(constructionYear = attributeValue))
            }

            3 -> {
                val selected = uiState.value.entranceStairOptions
                    ?.find { it.itemId.toString() == attributeValue }
                uiState.k(null, uiState.value.copy(selectedEntranceStair = selected))
            }

            10 -> {
                uiState.k(null, uiState.value.copy(selectedFlatId = attributeValue))
            }

            11 -> {
                uiState.k(null, uiState.value.copy(roomId = attributeValue))
            }

            8 -> {
                val attr = uiState.value.allAttributes.find { it.attributeName == "View" }
                val choice = attr
                    ?.attributeValues
                    ?.find { it.attributeValueId.toString() == attributeValue }

                // Toggles the id: selecting an already selected view deselects it. Ids not offered
                // under "View" are ignored.
                choice?.let { item ->
                    val selectedList = uiState.value.selectedOutlooks.let { current ->
                        if (item.attributeValueId.toString() in current)
                            current.minus(item.attributeValueId.toString())
                        else
                            current.plus(item.attributeValueId.toString())
                    }
                    uiState.k(null, uiState.value.copy(selectedOutlooks = selectedList))
                }
            }

            9 -> {
                val attr = uiState.value.allAttributes.find { it.attributeName == "Context" }
                val choice = attr
                    ?.attributeValues
                    ?.find { it.attributeValueId.toString() == attributeValue }

                // Same toggle rule as views, against the "Context" attribute's choices.
                choice?.let { item ->
                    val selectedList = uiState.value.selectedContexts.let { current ->
                        if (item.attributeValueId.toString() in current)
                            current.minus(item.attributeValueId.toString())
                        else
                            current.plus(item.attributeValueId.toString())
                    }

                    uiState.k(null, uiState.value.copy(selectedContexts = selectedList ))
                }
            }

            13 -> {
                val selected = uiState.value.mciCoverageOptions
                    ?.find { it.itemId.toString() == attributeValue }
                uiState.k(null, uiState.value.copy(selectedMciCoverage = selected))
            }

            14 -> {
                val selected = uiState.value.mtnCoverageOptions
                    ?.find { it.itemId.toString() == attributeValue }
                uiState.k(null, uiState.value.copy(selectedMtnCoverage = selected))
            }

            15 -> {
                val selected = uiState.value.rightelCoverageOptions
                    ?.find { it.itemId.toString() == attributeValue }
                uiState.k(null, uiState.value.copy(selectedRightelCoverage = selected))
            }


            else -> {
                // Unlisted ordinals look up an attribute whose name equals the enum constant's
                // name; a missing attribute, a non-numeric value or an unknown id leaves state
                // unchanged.
                val attr = uiState.value.allAttributes.find { it.attributeName == attributeType.name }

                if (attr != null) {
                    val choice = attr.attributeValues?.find {
                        it.attributeValueId == attributeValue.toLongOrNull()
                    }

                    if (choice != null) {
                        // Keeps at most one room attribute per attributeId: the first choice is
                        // appended with fee 0, and later choices rewrite attributeType and roomId
                        // of that entry in place.
                        val currentAttr = uiState.value.cynoVo.map { it.attributeId }
                        val containAttr = currentAttr.contains(attributeType.name)
                        if (containAttr.not()) {
                            uiState.k(
                                null,
                                uiState.value.copy(cynoVo = uiState.value.cynoVo.plus(RoomArea.RoomAttribute(
                                    attributeValueId = choice.attributeValueId,
                                    attributeId = attributeType.name,
                                    fee = 0L,
                                    feeName = "None",
                                    attributeType = choice.attributeValueId.toString(),
                                    attributeName = choice.attributeValueName,
                                    attributeExplanation = null,
                                    roomNumber = 0L,
                                    roomId = choice.attributeValueId.toString(),
                                )))
                            )
                        } else {
                            uiState.k(
                                null,
                                uiState.value.copy(cynoVo = uiState.value.cynoVo.map {
                                    if (it.attributeId == attributeType.name) {
                                        it.copy(
                                            attributeId = attributeType.name,
                                            attributeType = choice.attributeValueId.toString(),
                                            roomId = choice.attributeValueId.toString()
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
