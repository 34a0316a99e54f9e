/*
 * Acts on one of two receivers, chosen by kind. Kind 0 adds a semantics entry that holds an
 * ActionInvoker around function, and any other kind sets up navigation options.
 */
package app.ui2;

import navigation2.NavigationHelper;

public final class SemanticsOrOptionsBlock implements hg.l_2 {
    public final int kind;
    public final Uf.f_2 function;

    /**
     * Takes function before kind, the reverse of the field order.
     */
    public SemanticsOrOptionsBlock(Uf.f_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj) {
        Uf.f_2 function = this.function;
        switch (this.kind) {
            case 0: {
                Q0.A_2 semantics = (Q0.A_2) obj;
                ig.k_2.f(semantics, "$this$semantics");
                ActionInvoker actionInvoker = new ActionInvoker((hg.a_2) function);
                pg.i_2<Object>[] properties = Q0.x_2.a;
                // The entry is keyed by Q0.k_2.b, and its Q0.a_2 gets null as its first argument.
                semantics.a(Q0.k_2.b, new Q0.a_2<>(null, actionInvoker));
                return Uf.D_2.a;
            }
            default: {
                v2.P_2 builder = (v2.P_2) obj;
                ig.k_2.f(builder, "$this$navOptions");
                // NavigationHelper.defaultBuilder is applied before function runs on the same
                // builder.
                builder.a(NavigationHelper.defaultBuilder);
                ((hg.l_2) function).invoke(builder);
                return Uf.D_2.a;
            }
        }
    }
}
