/*
 * Stores every argument of CommentsKt.AuthorLine so a later i call can repeat the call, changing
 * only the flags. The title, subtitle and label strings and the two long color values pass
 * straight through. changed is ORed with 1 before G.g_2.c, while defaultFlags is forwarded as
 * given.
 */
package app.reply;

import Uf.D_2;

public final class CommentPointContent implements hg.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String title;
    public final String subtitle;
    public final long colorA;
    public final long colorB;
    public final String label;
    public final int changed;
    public final int defaultFlags;

    public CommentPointContent(androidx.compose.ui.e_2 modifier, String title, String subtitle, long colorA, long colorB, String label, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.colorA = colorA;
        this.colorB = colorB;
        this.label = label;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object i(Object o1, Object o2) {
        Y.j_2 composer = (Y.j_2) o1;
        ((Number) o2).intValue();
        // changed keeps its other bits; for example 6 becomes 7 and 7 stays 7 before going through
        // G.g_2.c.
        int changedFlags = G.g_2.c(this.changed | 1);
        String subtitle = this.subtitle;
        String labelText = this.label;
        CommentsKt.AuthorLine(this.modifier, this.title, subtitle, this.colorA, this.colorB, labelText, composer, changedFlags, this.defaultFlags);
        return D_2.a;
    }
}
