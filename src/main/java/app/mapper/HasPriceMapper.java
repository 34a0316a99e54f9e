/*
 * Predicate that returns true for a room price day with a non-null date; a null day throws.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.remote.model.velrilor.RoomPrice;

public final class HasPriceMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        RoomPrice.Response.Day day = (RoomPrice.Response.Day) obj;
        Intrinsics.checkNotNullParameter(day, "it");
        return Boolean.valueOf(day.getDate() != null);
    }
}
