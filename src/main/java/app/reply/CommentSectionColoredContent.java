/*
 * Captures a modifier, start and end long colors, a ReviewComment and two flag values, and replays
 * CommentsKt.CommentEntry with them on each i call.
 */
package app.reply;

import Uf.D_2;

import review.comment.ReviewComment;

public final class CommentSectionColoredContent implements hg.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final long startColor;
    public final long endColor;
    public final ReviewComment comment;
    public final int changed;
    public final int defaultFlags;

    public CommentSectionColoredContent(androidx.compose.ui.e_2 modifier, long startColor, long endColor, ReviewComment comment, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.comment = comment;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object i(Object o1, Object o2) {
        Y.j_2 composer = (Y.j_2) o1;
        ((Number) o2).intValue();
        // Only changed is altered, by setting its lowest bit so 4 becomes 5. defaultFlags goes
        // through unchanged, and the result is D_2.a.
        CommentsKt.CommentEntry(this.modifier, this.startColor, this.endColor, this.comment, composer, G.g_2.c(this.changed | 1), this.defaultFlags);
        return D_2.a;
    }
}
