/*
 * Takes an osmdroid MapView, fails fast on null through the Kotlin parameter check, and
 * invalidates it so it is redrawn.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidateViewLambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        org.osmdroid.views.MapView it = (org.osmdroid.views.MapView) o;
        Intrinsics.checkNotNullParameter(it, "it");
        it.invalidate();
        return Unit.INSTANCE;
    }
}
