package app.ui2;

/**
 * Layout block with no placements. It only passes its receiver to ig.k_2.f.
 */
public final class EmptyLayoutBlock implements hg.l_2 {
    @Override
    public final Object invoke(Object obj) {
        ig.k_2.f((H0.g0_2.a_2) obj, "$this$layout");
        return Uf.D_2.a;
    }
}
