/*
 * Supplies a new MapState from a no-argument osmdroid BoundingBox and 6.0.
 */
package app.location;

import kotlin.jvm.functions.Function0;

public final class DefaultMapStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new MapState(new org.osmdroid.util.BoundingBox(), 6.0);
    }
}
