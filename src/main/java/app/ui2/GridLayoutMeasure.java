/*
 * Places a list of measured children in a grid during layout, filling each row left to right with
 * columns items. The horizontal position is the column index times spacing, so spacing acts as the
 * column pitch. The vertical position is the running total of rowHeights for all earlier rows.
 * rowHeights must hold an entry for every row above the last one reached, or get throws.
 */
package app.ui2;

import java.util.ArrayList;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class GridLayoutMeasure implements Function1 {
    public final ArrayList placeables;
    public final int columns;
    public final int spacing;
    public final ArrayList rowHeights;

    public GridLayoutMeasure(int columns, int spacing, ArrayList placeables, ArrayList rowHeights) {
        this.placeables = placeables;
        this.columns = columns;
        this.spacing = spacing;
        this.rowHeights = rowHeights;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
        Intrinsics.checkNotNullParameter(scope, "$this$layout");
        ArrayList placeables = this.placeables;
        int size = placeables.size();
        for (int index = 0; index < size; index++) {
            Placeable placeable = (Placeable) placeables.get(index);
            int columns = this.columns;
            // With columns 3, index 7 lands in row 7 / 3 = 2 and column 7 % 3 = 1, so x is 1 *
            // spacing. A columns value of 0 throws ArithmeticException here.
            int row = index / columns;
            int x = index % columns * this.spacing;
            // The vertical offset is the sum of the heights of all rows above this one.
            IntIterator rowIterator = RangesKt.until(0, row).iterator();
            int y = 0;
            while (rowIterator.hasNext()) {
                int previousRow = rowIterator.nextInt();
                Object height = this.rowHeights.get(previousRow);
                Intrinsics.checkNotNullExpressionValue(height, "get(...)");
                y += ((Number) height).intValue();
            }

            // Every child is placed with z-index 0.
            scope.place(placeable, x, y, 0f);
        }

        return Unit.INSTANCE;
    }
}
