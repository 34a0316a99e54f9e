/*
 * After calling a() on the D_2 argument, overwrites offsetRef.a with the packed offset.
 */
package app.ui.compose2;

import D0.D_2;

// Consumes the pointer change and stores the latest offset.
public final class PointerOffsetUpdater implements hg.p_2 {

    public final ig.x_2 offsetRef;

    public PointerOffsetUpdater(ig.x_2 offsetRef) {
        this.offsetRef = offsetRef;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        D_2 change = (D_2) p1;
        q0.c_2 offset = (q0.c_2) p2;

        change.a();

        long addedOffset = offset.a;
        ig.x_2 offsetRef = this.offsetRef;

        // This replaces the stored value instead of adding to it, so the holder keeps only the
        // latest offset.
        offsetRef.a = addedOffset;

        return Uf.D_2.a;
    }
}
