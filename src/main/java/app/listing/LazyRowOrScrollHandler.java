/*
 * Serves as one of two Function1 callbacks picked by type: type 0 fills a LazyRow from the items
 * held in value, and any other type stores a measured height into the MutableState held in value.
 */
package app.listing;

import E.LazyListScope;
import H0.r_2;
import Uf.Unit;
import Y.MutableState;
import hg.Function1;
import ig.Intrinsics;
import tg.c_2;

public final class LazyRowOrScrollHandler implements Function1 {
    public final int type;
    public final Object value;

    public LazyRowOrScrollHandler(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override // hg.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        Object value = this.value;
        switch (type) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.f(lazyListScope, "$this$LazyRow");
                c_2 items = (c_2) value;
                int count = items.size();
                // Registers items.size() entries, each built with an EventDispatcher made from
                // DialHostAction.fragment and the items.
                lazyListScope.a(count, null, new EventDispatcher(DialHostAction.fragment, items, 0), new g0.a_2(-632812321, true, new ChatStatus(items)));
                return Unit.a;
            default:
                r_2 it = (r_2) obj;
                Intrinsics.f(it, "it");
                // The lower 32 bits of the packed size hold the height.
                ((MutableState) value).setValue(Float.valueOf((int) (it.a() & 4294967295L)));
                return Unit.a;
        }
    }
}
