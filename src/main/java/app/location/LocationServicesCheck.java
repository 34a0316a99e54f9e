/*
 * Handles the result of the location settings screen by ignoring the ActivityResult itself and
 * re-reading the gps and network providers. If either is now enabled it calls onEnabled; if both
 * are still off it only logs.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.location.LocationManager;

import androidx.activity.result.ActivityResult;

import timber.log.Timber;

public final class LocationServicesCheck implements Function1 {

    public final LocationManager locationManager;
    public final Function0 onEnabled;

    public LocationServicesCheck(LocationManager locationManager, Function0 onEnabled) {
        this.locationManager = locationManager;
        this.onEnabled = onEnabled;
    }

    @Override
    public final Object invoke(Object o) {
        // The result's content is never read; only the live provider state decides.
        Intrinsics.checkNotNullParameter((ActivityResult) o, "it");
        boolean gpsEnabled = this.locationManager.isProviderEnabled("gps");
        boolean networkEnabled = this.locationManager.isProviderEnabled("network");

        // Example: gps off and network on still counts as enabled and calls onEnabled.
        if (!gpsEnabled && !networkEnabled) {
            Timber.d("User did not enable location services");
        } else {
            this.onEnabled.invoke();
        }
        return Unit.INSTANCE;
    }
}
