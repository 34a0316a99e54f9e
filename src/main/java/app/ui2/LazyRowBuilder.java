/*
 * Content block for a LazyRow of indicator items: on each call it reads the current selected index
 * from its State. It builds one IndicatorItemContent holding that index with the counts, shape,
 * border width, colors and click callback, and adds itemCount items rendered by it.
 */
package app.ui2;

import lazy.LazyListScope;
import layout.LazyListItems;
import composable.ComposableLambda;
import functions.Function1;
import internal.Intrinsics;
import graphics.Shape;
import core.Unit;
import runtime.State;

public final class LazyRowBuilder implements Function1 {
    public final int itemCount;
    public final int visibleCount;
    public final Shape shape;
    public final long selectedColor;
    public final long unselectedColor;
    public final float borderWidth;
    public final Function1 onItemClick;
    public final State selectedIndexState;

    public LazyRowBuilder(int itemCount, int visibleCount, Shape shape, long selectedColor, long unselectedColor, float borderWidth, Function1 onItemClick, State selectedIndexState) {
        this.itemCount = itemCount;
        this.visibleCount = visibleCount;
        this.shape = shape;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.borderWidth = borderWidth;
        this.onItemClick = onItemClick;
        this.selectedIndexState = selectedIndexState;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
        // Read at call time, so each run of this block uses the selection current then rather than
        // one fixed at construction.
        int selectedIndex = ((Number) this.selectedIndexState.getValue()).intValue();
        IndicatorItemContent itemContent = new IndicatorItemContent(selectedIndex, this.visibleCount, this.itemCount, this.shape, this.borderWidth, this.selectedColor, this.unselectedColor, this.onItemClick);
        // The single content instance is wrapped in a ComposableLambda and shared by all itemCount
        // items, and the key argument is null.
        LazyListItems.items(scope, this.itemCount, null, new ComposableLambda(-973367860, true, itemContent), 6);
        return Unit.INSTANCE;
    }
}
