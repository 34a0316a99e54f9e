/*
 * Re-runs ReplyStateContents.archivedStateContent on each i call with changed ORed with 1 through
 * G.g_2.c and the Y.j_2 argument.
 */
package app.reply;

import Uf.D_2;

public final class CommentHeaderContent implements hg.p_2 {
    public final int changed;

    public CommentHeaderContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object i(Object o1, Object o2) {
        Y.j_2 composer = (Y.j_2) o1;
        ((Number) o2).intValue();
        ReplyStateContents.archivedStateContent(G.g_2.c(this.changed | 1), composer);
        return D_2.a;
    }
}
