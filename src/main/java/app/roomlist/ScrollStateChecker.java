package app.roomlist;

import E.B_2;

import Y.o0_2;

public final class ScrollStateChecker implements hg.a_2 {
    public final B_2 $pagerState;
    public final o0_2 $currentPage$delegate;
    public final o0_2 $lastScrollOffset$delegate;

    public ScrollStateChecker(B_2 pagerState, o0_2 currentPage, o0_2 lastScrollOffset) {
        this.$pagerState = pagerState;
        this.$currentPage$delegate = currentPage;
        this.$lastScrollOffset$delegate = lastScrollOffset;
    }

    // Compares the stored page and offset with the current ones, then stores the current ones.
    @Override // hg.a_2
    public final Object invoke() {
        int currentPage = ((Number) this.$currentPage$delegate.getValue()).intValue();
        int firstVisibleIndex = this.$pagerState.h();
        // If the page changed, a stored page greater than the current one gives true. Example:
        // stored 3, current 2. On the same page, a stored offset at least the current one gives
        // true, including equal. Stored values are read before being overwritten below.
        boolean isScrollingBack = currentPage != firstVisibleIndex
                ? ((Number) this.$currentPage$delegate.getValue()).intValue() > this.$pagerState.h()
                : ((Number) this.$lastScrollOffset$delegate.getValue()).intValue() >= this.$pagerState.i();
        this.$currentPage$delegate.setValue(this.$pagerState.h());
        this.$lastScrollOffset$delegate.setValue(this.$pagerState.i());
        return Boolean.valueOf(isScrollingBack);
    }
}
