/*
 * Computes a horizontal IntOffset from a pager's position, with y always 0. The x offset follows
 * the pager up to pageSize - 2 slots, holds there, and moves again only across the last two pages.
 */
package app.ui2;

import geometry.Density;
import geometry.IntOffset;
import functions.Function1;
import checks.Intrinsics;
import ranges.RangeMath;
import pager.PagerState;
import collections.SetOperations;

public final class OffsetCalculator implements Function1 {
    public final PagerState pagerState;
    public final int pageSize;
    public final int spacing;
    public final int itemSize;

    public OffsetCalculator(PagerState pagerState, int pageSize, int spacing, int itemSize) {
        this.pagerState = pagerState;
        this.pageSize = pageSize;
        this.spacing = spacing;
        this.itemSize = itemSize;
    }

    @Override
    public final Object invoke(Object receiver) {
        float f;
        Density density = (Density) receiver;
        Intrinsics.checkNotNullParameter(density, "$this$offset");
        int pageCount = this.pagerState.getPageCount();
        int currentPage = this.pagerState.getCurrentPage();
        float floatValue = ((Number) this.pagerState.currentPageOffsetFraction.getValue()).floatValue();
        float atLeast = RangeMath.clamp(currentPage + floatValue, 0.0f, RangeMath.atLeast(pageCount - 1.0f, 0.0f));
        int i = this.pageSize;
        // The position is currentPage plus the scroll fraction, clamped to the range 0 to
        // max(pageCount - 1, 0). Example with pageSize 3 and 10 pages: page 0 at fraction 0.5
        // gives 0.5, page 5 at 0.2 gives 1, page 8 at 0.4 gives 1.4, and page 9 at 0 gives 2.
        if (atLeast <= i - 2) {
            f = atLeast;
        } else if (currentPage == pageCount - 1) {
            f = (i - 1.0F) + floatValue;
        } else if (currentPage != pageCount - 2 || !(floatValue > 0.0F)) {
            f = i - 2.0F;
        } else {
            f = (i - 2.0F) + floatValue;
        }
        // x is (spacing + itemSize) times the slot value, truncated to int, so spacing 8 and
        // itemSize 16 at 1.4 give 33.
        return new IntOffset(SetOperations.pack((int) ((float) (spacing + itemSize) * f), 0));
    }
}
