/*
 * On each call, reports whether the list moved back toward its start since the previous call. Two
 * MutableState values remember the last first-visible index and offset between calls.
 */
package app.roomlist;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.MutableState;

public final class ScrollStateChecker implements kotlin.jvm.functions.Function0 {
    public final LazyListState $pagerState;
    public final MutableState $currentPage$delegate;
    public final MutableState $lastScrollOffset$delegate;

    public ScrollStateChecker(LazyListState pagerState, MutableState currentPage, MutableState lastScrollOffset) {
        this.$pagerState = pagerState;
        this.$currentPage$delegate = currentPage;
        this.$lastScrollOffset$delegate = lastScrollOffset;
    }

    // Compares the stored page and offset with the current ones, then stores the current ones.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int currentPage = ((Number) this.$currentPage$delegate.getValue()).intValue();
        int firstVisibleIndex = this.$pagerState.getFirstVisibleItemIndex();
        // If the first visible index changed, the result is true only when it went down: stored 5
        // and now 3 gives true. If the index is the same, the result is true when the stored
        // offset is at least the current one, so no movement (offset 40, then 40) also gives true.
        boolean isScrollingBack = currentPage != firstVisibleIndex
                ? ((Number) this.$currentPage$delegate.getValue()).intValue() > this.$pagerState.getFirstVisibleItemIndex()
                : ((Number) this.$lastScrollOffset$delegate.getValue()).intValue() >= this.$pagerState.getFirstVisibleItemScrollOffset();
        // Both states are written after the comparison, so the next call compares against this
        // position. The first call compares against whatever values the caller put in the states.
        this.$currentPage$delegate.setValue(this.$pagerState.getFirstVisibleItemIndex());
        this.$lastScrollOffset$delegate.setValue(this.$pagerState.getFirstVisibleItemScrollOffset());
        return Boolean.valueOf(isScrollingBack);
    }
}
