/*
 * Holds one lambda body picked by kind. Kind 0 treats the argument as a LazyRow scope and payload
 * as a RoomRate, and adds one lazy item per entry in the rate's points list. Any other kind
 * unboxes a Boolean argument it then ignores, and runs payload as an optional no-argument
 * callback. Both branches return Unit.
 */
package app.compose;

import lazylist.LazyListScope;

import stdlib.Unit;

import app.rate.RoomRate;

import composition.ComposableBlock;

import functions.Function0;
import functions.Function1;

import intrinsics.Intrinsics;

import java.util.List;

public final class LazyRowBuilder implements Function1 {

    public final int kind;
    public final Object payload;

    public LazyRowBuilder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object a) {
        switch (kind) {
            case 0: {
                LazyListScope lazyRow = (LazyListScope) a;
                Intrinsics.f(lazyRow, "$this$LazyRow");
                RoomRate roomRate = (RoomRate) payload;
                List points = roomRate.points;
                // The item count is points.size() and the key argument is null; the index lambda
                // and the item content both capture the same points list.
                lazyRow.a(points.size(), null,
                        new ListIndexLambda(points),
                        new ComposableBlock(-1091073711, true,
                                new RateItemContent(points, roomRate)));
                return Unit.a;
            }
            default: {
                ((Boolean) a).booleanValue();
                Function0 callback = (Function0) payload;
                // A null payload makes this branch do nothing beyond the unboxing, which still
                // throws if the argument is null or not a Boolean.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.a;
            }
        }
    }
}
