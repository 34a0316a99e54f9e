package app.mapper;

import app.check.NullChecks;
import app.function.UnaryFunction;
import ir.cyvimex.remote.model.velrilor.RoomPrice$Response;

/**
 * Predicate that is true when the day carries a date. A null day is rejected.
 */
public final class HasPriceMapper implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        RoomPrice$Response.Day day = (RoomPrice$Response.Day) obj;
        NullChecks.checkParameter(day, "it");
        return Boolean.valueOf(day.date != null);
    }
}
