/*
 * Captures a modifier, a reply and change flags so that each i call can re-run
 * CommentsKt.ReplyItem with them. The second argument must be a Number, and its value is ignored.
 */
package app.reply;

import Uf.D_2;

import review.comment.ReviewComment;

public final class CommentChipContent implements hg.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final ReviewComment.Reply reply;
    public final int changed;

    public CommentChipContent(androidx.compose.ui.e_2 modifier, ReviewComment.Reply reply, int changed) {
        this.modifier = modifier;
        this.reply = reply;
        this.changed = changed;
    }

    @Override
    public final Object i(Object o1, Object o2) {
        Y.j_2 composer = (Y.j_2) o1;
        ((Number) o2).intValue();
        CommentsKt.ReplyItem(this.modifier, this.reply, composer, G.g_2.c(this.changed | 1));
        return D_2.a;
    }
}
