/*
 * Fills an E.z_2 scope with one entry per element of the stored list. scope.a gets the list size,
 * a LazyRowBuilder over the list, and an ImageItemContent that pairs the same list with content.
 */
package app.reply;

import Uf.D_2;

import app.dictionary.ui.LazyRowBuilder;

import java.util.List;

public final class CommentRowListContent implements hg.l_2 {
    public final hg.l_2 content;
    public final Object items;

    public CommentRowListContent(hg.l_2 content, List items) {
        this.items = items;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o) {
        E.z_2 scope = (E.z_2) o;
        ig.k_2.f(scope, "$this$LazyRow");
        Object images = this.items;
        scope.a(((List) images).size(), null, new LazyRowBuilder(NullResultLambda.INSTANCE, images, 1), new g0.a_2(-632812321, true, new ImageItemContent(this.content, (List) images)));
        return D_2.a;
    }
}
