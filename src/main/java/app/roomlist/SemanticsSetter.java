/*
 * Sets semantics on a node for the captured snackbar. It puts a new Q0.g_2(0) under the Q0.t_2.j
 * key, then passes a DismissAction for the same snackbar to Q0.x_2.c.
 */
package app.roomlist;

import Uf.D_2;

import ig.k_2;

import pg.i_2;

public final class SemanticsSetter implements hg.l_2 {
    public final SnackbarData $selected;

    public SemanticsSetter(SnackbarData snackbarData) {
        this.$selected = snackbarData;
    }

    @Override // hg.l_2
    public final Object invoke(Object obj) {
        Q0.A_2 semantics = (Q0.A_2) obj;
        k_2.f(semantics, "$this$semantics");
        i_2<Object>[] kPropertyArr = Q0.x_2.a;
        Q0.z_2 key = Q0.t_2.j;
        i_2<Object> property = Q0.x_2.a[3];
        Q0.g_2 value = new Q0.g_2(0);
        key.getClass();
        semantics.a(key, value);
        Q0.x_2.c(semantics, new DismissAction(this.$selected));
        return D_2.a;
    }
}
