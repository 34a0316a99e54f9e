/*
 * Body for a Compose DisposableEffect that does no work itself and only returns an
 * effects.DisposeResult built from the captured LocationManager, the constant 1 and the
 * LocationReceiver.
 */
package app.location;

import androidx.compose.runtime.DisposableEffectScope;
import effects.DisposeResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.location.LocationManager;

public final class LocationEffectFactory implements Function1 {

    public final LocationManager locationManager;
    public final LocationReceiver locationListener;

    public LocationEffectFactory(LocationManager locationManager, LocationReceiver locationListener) {
        this.locationManager = locationManager;
        this.locationListener = locationListener;
    }

    @Override
    public final Object invoke(Object scope) {
        // The scope is only cast and null-checked; nothing is read from it.
        Intrinsics.checkNotNullParameter((DisposableEffectScope) scope, "$this$DisposableEffect");
        LocationManager manager = this.locationManager;
        return new DisposeResult(manager, 1, this.locationListener);
    }
}
