/*
 * Matches a FadeInFadeOutAnimationItem whose key equals the captured SnackbarData.
 * StateResetAction uses it to remove that snackbar's items.
 */
package app.roomlist;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionMatcher implements kotlin.jvm.functions.Function1 {
    public final SnackbarData $selected;

    public SelectionMatcher(SnackbarData snackbarData) {
        this.$selected = snackbarData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FadeInFadeOutAnimationItem it = (FadeInFadeOutAnimationItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Intrinsics.areEqual is a null-safe equals, so a null key matches only a null selection.
        return Boolean.valueOf(Intrinsics.areEqual(it.getKey(), this.$selected));
    }
}
