/*
 * Keeps the text and link color for a ViewExtensionKt.HtmlText call and makes that call when i
 * receives a composer.
 */
package app.roomlist;

import Uf.D_2;

public final class LabelInvoker implements hg.p_2 {
    public final long $linkColor;
    public final String $text;
    public final int $$changed;

    public LabelInvoker(int changed, String str, long linkColor) {
        this.$text = str;
        this.$linkColor = linkColor;
        this.$$changed = changed;
    }

    @Override // hg.p_2
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        // Same as ContentInvoker: the changed flags are ORed with 1 before G.g_2.c, and the
        // Integer argument is not used.
        int changedFlags = G.g_2.c(this.$$changed | 1);
        ViewExtensionKt.HtmlText(this.$text, this.$linkColor, composer, changedFlags);
        return D_2.a;
    }
}
