/*
 * Holds the state, modifier, click callback, colors and changed flags for
 * GenericSnackbarHostKt.GenericSnackbarHost, and makes that call whenever i receives a composer.
 */
package app.roomlist;

import Uf.D_2;

public final class ParamsInvoker implements hg.p_2 {
    public final g0.a_2 $colors;
    public final int $$changed;
    public final androidx.compose.ui.e_2 $modifier;
    public final hg.a_2 $onClick;
    public final GenericSnackbarHostState $state;

    /**
     * The constructor takes its arguments in a different order than the fields are declared. Each
     * value still goes into the field of the same name, and i passes them on in the order
     * GenericSnackbarHost takes them.
     */
    public ParamsInvoker(GenericSnackbarHostState state, androidx.compose.ui.e_2 modifier, hg.a_2 onClick, g0.a_2 colors, int changed) {
        this.$state = state;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$colors = colors;
        this.$$changed = changed;
    }

    @Override // hg.p_2
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        int changedFlags = G.g_2.c(this.$$changed | 1);
        GenericSnackbarHostKt.GenericSnackbarHost(this.$state, this.$modifier, this.$onClick, this.$colors, composer, changedFlags);
        return D_2.a;
    }
}
