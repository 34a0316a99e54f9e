/*
 * Builds the measured record for one item of a lazy layout. measuredItem forwards to
 * createMeasuredItem, which looks up the item's key and content type, measures it through the
 * scope, and works out a cross-axis size from the item constraints. It then packs these together
 * with layout-wide settings into a CollectState. The layout-wide settings are the padding, the
 * reverse flag, the layout direction, the outer constraints and the state's animator.
 */
package app.util2

import lazylayout.MeasureScope
import lazylayout.MeasuredItemInfo
import lazylayout.MeasuredItemProvider
import unit.Constraints

class LazyMeasuredItemFactory(
    @JvmField val itemProvider: LazyItemProvider,
    @JvmField val measureScope: MeasureScope,
    @JvmField val crossAxisOffset: Int,
    @JvmField val state: BookingPreviewViewModel,
    @JvmField val reverseLayout: Boolean,
    @JvmField val beforeContentPadding: Int,
    @JvmField val afterContentPadding: Int,
    @JvmField val constraints: Long,
) : MeasuredItemProvider {
    override fun measuredItem(
        index: Int,
        mainAxisMin: Int,
        mainAxisMax: Int,
        itemConstraints: Long
    ): MeasuredItemInfo {
        // mainAxisMin lands in the mainAxisOffset parameter and mainAxisMax in mainAxisSize, and
        // the cross-axis offset comes from the constructor field.
        return createMeasuredItem(index, itemConstraints, mainAxisMin, mainAxisMax, crossAxisOffset)
    }
    /**
     * The same object as measureScope, read once when the factory is built.
     */
    @JvmField val measurer: MeasureScope = this@LazyMeasuredItemFactory.measureScope

    fun createMeasuredItem(
        index: Int,
        constraints: Long,
        mainAxisOffset: Int,
        mainAxisSize: Int,
        crossAxisOffset: Int
    ): CollectState {
        val key = itemProvider.getKey(index)
        val contentType = itemProvider.getContentType(index)
        val placeables = measurer.measure(index, constraints)
        // A fixed height gives its max, and a bounded but not fixed height gives its min, so min
        // 40 with max 100 yields 40; an unbounded height throws.
        val crossAxisSize =
            if (Constraints.hasFixedHeight(constraints)) Constraints.maxHeight(constraints)
            else if (Constraints.hasBoundedHeight(constraints)) Constraints.minHeight(constraints)
            else throw IllegalArgumentException("does not have fixed height")

        // The bare constraints here is the item's parameter, which shadows the field, so the
        // factory's own constraints need the qualified this@ reference.
        return CollectState(
            index,
            key,
            crossAxisSize,
            crossAxisOffset,
            reverseLayout,
            measureScope.layoutDirection,
            beforeContentPadding,
            afterContentPadding,
            placeables,
            this@LazyMeasuredItemFactory.constraints,
            contentType,
            state.itemAnimator,
            constraints,
            mainAxisOffset,
            mainAxisSize
        )
    }
}
