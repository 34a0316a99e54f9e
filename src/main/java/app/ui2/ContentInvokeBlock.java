/*
 * Repeats a BottomSheetKt.Scrim call with the stored color, onDismiss action and visible flag
 * whenever i gets a Y.j_2 composer.
 */
package app.ui2;

public final class ContentInvokeBlock implements hg.p_2 {
    public final long color;
    public final hg.a_2 onDismiss;
    public final boolean visible;
    public final int changed;

    public ContentInvokeBlock(long color, hg.a_2 onDismiss, boolean visible, int changed) {
        this.color = color;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of changed is set before G.g_2.c; the Integer argument is unboxed and dropped.
        int flags = G.g_2.c(this.changed | 1);
        BottomSheetKt.Scrim(this.color, this.onDismiss, this.visible, composer, flags);
        return Uf.D_2.a;
    }
}
