/*
 * Builds content for a z_2 receiver from a list. It passes the receiver to k_2.f under the name
 * "$this$LazyRow" and makes one call to its a method. The key lambda and the content lambda passed
 * there both read the same list instance, so keys and content stay aligned by index.
 */
package app.listing;

import E.z_2;
import g0.a_2;
import hg.l_2;
import ig.k_2;
import Uf.D_2;
import Vf.v_2;

import java.util.List;

public final class LazyListContent implements l_2 {
    public final List items;

    public LazyListContent(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object receiver) {
        z_2 lazyListScope = (z_2) receiver;
        k_2.f(lazyListScope, "$this$LazyRow");
        List list = this.items;
        // A null item list falls back to v_2.a, so size() below is never called on null.
        if (list == null) {
            list = v_2.a;
        }
        lazyListScope.a(list.size(), null, new RoomCardsKt.ItemKeyLambda(RoomCardsKt.KeyProvider.INSTANCE, list), new a_2(-632812321, true, new RoomCardsKt.ItemContentLambda(list)));
        return D_2.a;
    }
}
