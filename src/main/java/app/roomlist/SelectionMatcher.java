package app.roomlist;

import ig.k_2;

public final class SelectionMatcher implements hg.l_2 {
    public final SnackbarData $selected;

    public SelectionMatcher(SnackbarData snackbarData) {
        this.$selected = snackbarData;
    }

    @Override // hg.l_2
    public final Object invoke(Object obj) {
        FadeInFadeOutAnimationItem it = (FadeInFadeOutAnimationItem) obj;
        k_2.f(it, "it");
        // Matches items whose key equals the selected snackbar under k_2.a.
        return Boolean.valueOf(k_2.a(it.key, this.$selected));
    }
}
