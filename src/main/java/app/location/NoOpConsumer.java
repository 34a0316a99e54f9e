/*
 * Accepts a GeoPoint and ignores it; it fails only when the argument is null or is not a GeoPoint.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpConsumer implements Function1 {
    @Override
    public final Object invoke(Object point) {
        Intrinsics.checkNotNullParameter((org.osmdroid.util.GeoPoint) point, "it");
        return Unit.INSTANCE;
    }
}
