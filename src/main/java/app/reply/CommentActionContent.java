/*
 * Holds a recommendation type and change flags. On each i call it re-invokes
 * ReplyStateContents.stateContent with them, the Y.j_2 first argument, and changed with its lowest
 * bit set.
 */
package app.reply;

import Uf.D_2;

import review.comment.ReviewComment;

public final class CommentActionContent implements hg.p_2 {
    public final ReviewComment.RecommendationType item;
    public final int changed;

    public CommentActionContent(ReviewComment.RecommendationType item, int changed) {
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object i(Object o1, Object o2) {
        Y.j_2 composer = (Y.j_2) o1;
        ((Number) o2).intValue();
        ReplyStateContents.stateContent(this.item, composer, G.g_2.c(this.changed | 1));
        return D_2.a;
    }
}
