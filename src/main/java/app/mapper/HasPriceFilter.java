/*
 * Predicate that is true only when a room response item is non-null and carries a room id; a null
 * item gives false.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import ir.cyvimex.remote.model.hosting.LanbeRelRoom;

public final class HasPriceFilter implements Function1 {
    @Override
    public final Object invoke(final Object obj) {
        final LanbeRelRoom.ResponseItem responseItem = (LanbeRelRoom.ResponseItem) obj;
        Object id = responseItem != null ? responseItem.getRoomId() : null;
        return id != null;
    }
}
