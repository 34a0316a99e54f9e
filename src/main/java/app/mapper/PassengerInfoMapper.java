/*
 * Kotlin function that hands each non-null PassengerInfo to the passenger mapper held by the
 * PassengerMapperHolder and returns its result.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.remote.model.velrilor.passenger.PassengerInfo;

public final class PassengerInfoMapper implements Function1 {
    public final PassengerMapperHolder mapper;

    public PassengerInfoMapper(final PassengerMapperHolder mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(final Object obj) {
        final PassengerInfo it = (PassengerInfo) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The getClass call only forces a null check, throwing NullPointerException if the holder
        // gives no mapper.
        this.mapper.getPassengerMapper().getClass();
        return this.mapper.getPassengerMapper().map(it);
    }
}
