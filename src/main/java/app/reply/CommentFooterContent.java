/*
 * Re-runs ReplyStateContents.emptyStateContent on each i call, passing changed with its lowest bit
 * set through G.g_2.c plus the Y.j_2 argument.
 */
package app.reply;

import Uf.D_2;

public final class CommentFooterContent implements hg.p_2 {
    public final int changed;

    public CommentFooterContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object i(Object o1, Object o2) {
        Y.j_2 composer = (Y.j_2) o1;
        ((Number) o2).intValue();
        ReplyStateContents.emptyStateContent(G.g_2.c(this.changed | 1), composer);
        return D_2.a;
    }
}
