/*
 * Derives one scale factor from three flags and passes it to both j and i of the r0.a0_2 receiver.
 */
package app.ui2;

public final class AlphaLayerBlock implements hg.l_2 {
    public final boolean active;
    public final boolean faded;
    public final boolean dimmed;

    public AlphaLayerBlock(boolean active, boolean faded, boolean dimmed) {
        this.active = active;
        this.faded = faded;
        this.dimmed = dimmed;
    }

    @Override
    public final Object invoke(Object obj) {
        r0.a0_2 layerScope = (r0.a0_2) obj;
        ig.k_2.f(layerScope, "$this$graphicsLayer");
        // active wins: it gives 1.0 even when faded is set; otherwise faded or dimmed gives 0.5,
        // and all three false gives 0.8.
        float scale = this.active ? 1.0f : (this.faded || this.dimmed) ? 0.5f : 0.8f;
        layerScope.j(scale);
        layerScope.i(scale);
        return Uf.D_2.a;
    }
}
