/*
 * Keeps the arguments of a GenericSnackbarHostKt.SnackbarStack call so that i can make the call
 * again once it is given a composer.
 */
package app.roomlist;

import Uf.D_2;

public final class ContentInvoker implements hg.p_2 {
    public final g0.a_2 $colors;
    public final int $$changed;
    public final androidx.compose.ui.e_2 $modifier;
    public final SnackbarData $state;

    public ContentInvoker(SnackbarData snackbarData, androidx.compose.ui.e_2 modifier, g0.a_2 colors, int changed) {
        this.$state = snackbarData;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$$changed = changed;
    }

    @Override // hg.p_2
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        // The stored changed flags are ORed with 1 and passed through G.g_2.c. The second argument
        // must be an Integer, or the cast throws, but its value is not used.
        int changedFlags = G.g_2.c(this.$$changed | 1);
        GenericSnackbarHostKt.SnackbarStack(this.$state, this.$modifier, this.$colors, composer, changedFlags);
        return D_2.a;
    }
}
