package app.mapper;

import app.check.NullChecks;
import app.function.UnaryFunction;
import ir.cyvimex.remote.model.hostroom.calendar.HostRoomCalendar$ResponseItem;

/**
 * Predicate that is true when the calendar item carries a date. A null item is rejected.
 */
public final class HasAvailabilityMapper implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        HostRoomCalendar$ResponseItem responseItem = (HostRoomCalendar$ResponseItem) obj;
        NullChecks.checkParameter(responseItem, "it");
        return Boolean.valueOf(responseItem.date != null);
    }
}
