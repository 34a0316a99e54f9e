package app.reply;

import Uf.D_2;

import review.comment.ReviewComment;

/**
 * Captures what CommentsKt.CommentThread takes, including an enabled flag and the onClick and
 * onLongClick values, and replays that call on each i invocation.
 */
public final class CommentSectionContent implements hg.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final ReviewComment comment;
    public final boolean enabled;
    public final hg.l_2 onClick;
    public final hg.a_2 onLongClick;
    public final int changed;
    public final int defaultFlags;

    public CommentSectionContent(androidx.compose.ui.e_2 modifier, ReviewComment comment, boolean enabled, hg.l_2 onClick, hg.a_2 onLongClick, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.comment = comment;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object i(Object o1, Object o2) {
        Y.j_2 composer = (Y.j_2) o1;
        ((Number) o2).intValue();
        // The lowest bit of changed is forced on before G.g_2.c, so 2 becomes 3; defaultFlags and
        // both handlers pass through as stored.
        int changedFlags = G.g_2.c(this.changed | 1);
        hg.a_2 onLongClick = this.onLongClick;
        int defaultFlags = this.defaultFlags;
        CommentsKt.CommentThread(this.modifier, this.comment, this.enabled, this.onClick, onLongClick, composer, changedFlags, defaultFlags);
        return D_2.a;
    }
}
