/*
 * Bundles the nine stored values of one BottomSheetKt.BottomSheet call, among them the scope,
 * SwipeableState, shape and content. It makes the call again when i receives a Y.j_2 composer.
 */
package app.ui2;

public final class ContentRenderBlock implements hg.p_2 {
    public final D.o_2 scope;
    public final SwipeableState state;
    public final r0.r0_2 shape;
    public final float elevation;
    public final long color;
    /**
     * A boxed Boolean, so it can hold null where a primitive flag could not; it is forwarded as it
     * is.
     */
    public final Boolean enabled;
    public final g0.a_2 content;
    public final int changed;
    public final int defaults;

    public ContentRenderBlock(D.o_2 scope, SwipeableState state, r0.r0_2 shape, float elevation, long color, Boolean enabled, g0.a_2 content, int changed, int defaults) {
        this.scope = scope;
        this.state = state;
        this.shape = shape;
        this.elevation = elevation;
        this.color = color;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        int flags = G.g_2.c(this.changed | 1);
        // The flags built from changed | 1 come before defaults, which is passed unchanged.
        BottomSheetKt.BottomSheet(this.scope, this.state, this.shape, this.elevation, this.color, this.enabled, this.content, composer, flags, this.defaults);
        return Uf.D_2.a;
    }
}
