/*
 * Predicate that returns true for a host room calendar item with a non-null date and false
 * otherwise; a null item throws.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.remote.model.hostroom.calendar.HostRoomCalendar;

public final class HasAvailabilityMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        HostRoomCalendar.ResponseItem responseItem = (HostRoomCalendar.ResponseItem) obj;
        Intrinsics.checkNotNullParameter(responseItem, "it");
        return Boolean.valueOf(responseItem.getDate() != null);
    }
}
