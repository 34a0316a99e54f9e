// measureWeightedRow extends foundation-layout's RowColumnMeasurePolicy and reads its parent data
// (rowColumnParentData, weight, fill): library members internal to foundation-layout, which the
// public API (Row, Layout, MeasurePolicy) does not expose.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")

package app.theme

import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.foundation.layout.rowColumnParentData
import androidx.compose.foundation.layout.weight
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.common.result.UInt as UnsignedNumber
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Reads the nearest LocalOtgColors provider above the caller, or the default AppColors() when
 * there is none.
 */
@Composable
fun getColors(): AppColors {
    return LocalOtgColors.current
}

/**
 * Same lookup through LocalOtgShapes, falling back to OtgShapes().
 */
@Composable
fun getShapes(): OtgShapes {
    return LocalOtgShapes.current
}

/**
 * Returns the Typography provided through ThemeDefaults.LocalTypography at the caller's position.
 */
@Composable
fun getDimens(): Typography {
    return ThemeDefaults.LocalTypography.current
}

// Measures children along the main axis; weighted children share the space the fixed ones leave.
fun RowColumnMeasurePolicy.measureWeightedRow(
    minMain: Int,
    minCross: Int,
    mainAxisMax: Int,
    crossAxisMax: Int,
    spaceBetweenX: Int,
    measureScope: MeasureScope,
    measurables: List<Measurable>,
    placeables: Array<Placeable?>,
    startIndex: Int,
    endIndex: Int,
    crossAxisOffset: IntArray?,
    currentLineIndex: Int
): MeasureResult {
    // Widened to Long so the spacing total below cannot overflow Int.
    val spaceBetween = spaceBetweenX.toLong()
    val subSize = endIndex - startIndex
    val mainAxisSpace = IntArray(subSize)
    var totalWeight = 0.0f
    var weightedChildren = 0
    var occupiedSpace = 0
    var spaceAfterLastNoWeight = 0
    var crossAxisSpace = 0
    // First pass: unweighted children are measured in order against the space still left; weighted
    // ones are only counted until all fixed sizes are known.
    for (index in startIndex until endIndex) {
        val child = measurables[index]
        val weight = child.rowColumnParentData.weight
        if (weight > 0.0f) {
            totalWeight += weight
            ++weightedChildren
        } else {
            val remaining = mainAxisMax - occupiedSpace
            // An existing placeable is reused instead of measured again; a bounded main axis caps
            // the child at the leftover space, never negative.
            val placeable = placeables[index] ?: child.measure(
                createConstraints(
                    0,
                    0,
                    if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else max(remaining, 0),
                    crossAxisMax,
                    false
                )
            )
            val placeableMain = placeable.mainAxisSize()
            val placeableCross = placeable.crossAxisSize()
            mainAxisSpace[index - startIndex] = placeableMain
            // Spacing counts only as far as room remains: with max 100, 90 occupied, a child of 8
            // and spacing 5, only 2 of the spacing is added.
            spaceAfterLastNoWeight = min(spaceBetweenX, max(0, remaining - placeableMain))
            occupiedSpace += placeableMain + spaceAfterLastNoWeight
            crossAxisSpace = max(crossAxisSpace, placeableCross)
            placeables[index] = placeable
        }
    }

    val weightedSpace = if (weightedChildren != 0) {
        // Weighted children fill to mainAxisMax when bounded, else to minMain, after the gaps
        // between them.
        val targetSpace = if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else minMain
        val arrangementSpacingTotal = (weightedChildren - 1) * spaceBetween
        val remainingToTarget = max(0L, targetSpace - occupiedSpace - arrangementSpacingTotal)
        // E.g. target 300, 100 fixed, weights 1 and 2, spacing 10: 190 remain, so 63.33 per unit
        // of weight.
        val weightUnitSpace = remainingToTarget / totalWeight
        var remainder = remainingToTarget

        // Computes the rounding error; unweighted children weigh 0 and subtract nothing. Three
        // weights of 1 over 100 round to 33 each, leaving 1.
        for (index in startIndex until endIndex) {
            val itemWeight = measurables[index].rowColumnParentData.weight
            val weightedSize = weightUnitSpace * itemWeight
            // Any IllegalArgumentException is rethrown with all intermediate values in the message
            // and the original as cause.
            try {
                remainder -= Math.round(weightedSize).toLong()
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException(
                    "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/297974033 mainAxisMax $mainAxisMax" +
                        "mainAxisMin $minMain" +
                        "targetSpace $targetSpace" +
                        "arrangementSpacingPx $spaceBetween" +
                        "weightChildrenCount $weightedChildren" +
                        "fixedSpace $occupiedSpace" +
                        "arrangementSpacingTotal $arrangementSpacingTotal" +
                        "remainingToTarget $remainingToTarget" +
                        "totalWeight $totalWeight" +
                        "weightUnitSpace $weightUnitSpace" +
                        "itemWeight $itemWeight" +
                        "weightedSize $weightedSize"
                ).initCause(e)
            }
        }

        // Measured sizes of the weighted children; with their gaps this becomes the branch result,
        // clamped to the space the fixed children left.
        var weightedChildrenSpace = 0
        for (index in startIndex until endIndex) {
            // After the first pass only weighted children are still null, which the check
            // enforces.
            if (placeables[index] == null) {
                val child = measurables[index]
                val data = child.rowColumnParentData
                val weight = data.weight
                check(weight > 0.0f) { "All weights <= 0 should have placeables" }

                // The error is paid out one pixel per child in order: remainder 1 gives the first
                // weighted child 34 and the rest 33; a negative remainder shrinks children, never
                // below 0.
                val remainderUnit = remainder.sign
                remainder -= remainderUnit.toLong()
                val weightedSize = weightUnitSpace * weight
                val childMainAxisSize = max(0, Math.round(weightedSize) + remainderUnit)

                val childConstraints = try {
                    // With fill the min equals the share, so the child takes all of it; otherwise
                    // the min is 0.
                    val fillWidth = data?.fill ?: true
                    val minWidth = if (fillWidth && childMainAxisSize != Int.MAX_VALUE) childMainAxisSize else 0
                    createConstraints(minWidth, 0, childMainAxisSize, crossAxisMax, true)
                } catch (e: IllegalArgumentException) {
                    throw IllegalArgumentException(
                        "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/300280216 mainAxisMax $mainAxisMax" +
                            "mainAxisMin $minMain" +
                            "targetSpace $targetSpace" +
                            "arrangementSpacingPx $spaceBetween" +
                            "weightChildrenCount $weightedChildren" +
                            "fixedSpace $occupiedSpace" +
                            "arrangementSpacingTotal $arrangementSpacingTotal" +
                            "remainingToTarget $remainingToTarget" +
                            "totalWeight $totalWeight" +
                            "weightUnitSpace $weightUnitSpace" +
                            "weight $weight" +
                            "weightedSize $weightedSize" +
                            "crossAxisDesiredSize nullremainderUnit $remainderUnit" +
                            "childMainAxisSize $childMainAxisSize"
                    ).initCause(e)
                }
                val placeable = child.measure(childConstraints)

                val placeableMain = placeable.mainAxisSize()
                val childCrossAxisSize = placeable.crossAxisSize()

                mainAxisSpace[index - startIndex] = placeableMain
                weightedChildrenSpace += placeableMain
                crossAxisSpace = max(crossAxisSpace, childCrossAxisSize)

                placeables[index] = placeable
            }
        }
        (weightedChildrenSpace + arrangementSpacingTotal).toInt().coerceIn(0, mainAxisMax - occupiedSpace)
    } else {
        // Without weighted children the gap after the last fixed child trails the row, so it is
        // removed.
        occupiedSpace -= spaceAfterLastNoWeight
        0
    }

    // Calculate final dimensions
    val finalMainAxisSize = max(max(0, weightedSpace + occupiedSpace), minMain)

    // Cross size is the largest child's, at least minCross; the main size above is floored at
    // minMain.
    val finalCrossAxisSize = max(crossAxisSpace, max(minCross, 0))

    // Receives each child's start offset from populateMainAxisPositions, which applies the
    // policy's arrangement.
    val arrangementOffsets = IntArray(subSize)
    for (i in 0 until subSize) {
        arrangementOffsets[i] = 0
    }

    populateMainAxisPositions(
        finalMainAxisSize,
        mainAxisSpace,
        arrangementOffsets,
        measureScope
    )

    // Lays out at finalMainAxisSize by finalCrossAxisSize and places children startIndex until
    // endIndex at those offsets.
    return placeHelper(
        placeables,
        measureScope,
        // No alignment-line offset: this measure makes no pass over alignBy children.
        0,
        arrangementOffsets,
        finalMainAxisSize,
        finalCrossAxisSize,
        crossAxisOffset,
        currentLineIndex,
        startIndex,
        endIndex
    )
}

// Saturating conversion of a double to an unsigned 32-bit value; NaN gives 0.
fun toIntSafe(d: Double): UInt {
    // Branches run in order: zero and negatives saturate to 0, values of 4294967295 or more to
    // UInt.MAX_VALUE, and fractions truncate, so 2.9 gives 2.
    return when {
        d.isNaN() -> 0u
        d <= UInt.MIN_VALUE.toDouble() -> UInt.MIN_VALUE
        d >= UInt.MAX_VALUE.toDouble() -> UInt.MAX_VALUE
        // Beyond Int.MAX_VALUE toInt would clamp, so the value is shifted down and added back:
        // 3.0e9 gives 852516353 + 2147483647.
        d <= Int.MAX_VALUE -> d.toInt().toUInt()
        else -> (d - Int.MAX_VALUE).toInt().toUInt() + Int.MAX_VALUE.toUInt()
    }
}

/**
 * toUIntOrNull reads base-10 digits only, so "FF", a "#" prefix, a minus sign or anything above
 * 4294967295 yields null.
 */
fun String.parseHexColor(): UnsignedNumber? {
    val parsed = toUIntOrNull()
    return if (parsed != null) {
        // toInt keeps the 32 bits, so 4294967295 arrives as -1.
        UnsignedNumber(parsed.toInt())
    } else null
}
