/*
 * Starts location tracking in two steps. First it delivers the most accurate cached location from
 * the enabled providers, if there is one, through onLocation. Then it registers locationListener
 * for live updates from the gps provider, or from network when gps is off, on the main looper.
 * isLoading is reset to false at the start and set to true only when a cached location is
 * delivered.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

import timber.log.Timber;

public final class LocationUpdatesRequester implements Function0 {

    public final LocationManager locationManager;
    public final LocationReceiver locationListener;
    public final MutableState isLoading;
    public final Function1 onLocation;

    public LocationUpdatesRequester(LocationManager locationManager, LocationReceiver locationListener, MutableState isLoading, Function1 onLocation) {
        this.locationManager = locationManager;
        this.locationListener = locationListener;
        this.isLoading = isLoading;
        this.onLocation = onLocation;
    }

    @Override
    public final Object invoke() {
        Timber.a.a("Requesting location updates");
        // Reset before the search, so a run that finds no cached location leaves it false.
        this.isLoading.setValue(Boolean.FALSE);

        List<String> providers = this.locationManager.getProviders(true);
        Intrinsics.checkNotNullExpressionValue(providers, "getProviders(...)");
        // Most accurate cached location among the enabled providers
        Location best = null;
        for (String p : providers) {
            Location loc = this.locationManager.getLastKnownLocation(p);
            if (loc != null) {
                // Lower getAccuracy() is better. Example: gps at 12 m and network at 30 m keeps
                // gps; on a tie the first provider in the list stays.
                if (best == null || loc.getAccuracy() < best.getAccuracy()) {
                    best = loc;
                }
            }
        }

        if (best != null) {
            Timber.a.a("Using cached last known location immediately");
            this.isLoading.setValue(Boolean.TRUE);
            // The cached fix goes out as Zg.f_2 of its latitude and longitude before any live
            // update is registered, so a position can be shown at once.
            Zg.f_2 ll = new Zg.f_2(best.getLatitude(), best.getLongitude());
            this.onLocation.invoke(ll);
        }

        boolean gps = this.locationManager.isProviderEnabled("gps");
        // Network is chosen whenever gps is disabled, without checking whether network itself is
        // enabled.
        String provider = gps ? "gps" : "network";
        Timber.a_2 logger = Timber.a;
        logger.a("requestUpdates() using provider=".concat(provider));

        try {
            long desired = 1000L;
            long gone = -1L;
            // Math.min(-1, 1000) gives -1, and that is the value handed to K1.d_2.
            long minimumInterval = Math.min(gone, desired);
            K1.d_2 req = new K1.d_2(minimumInterval);
            Looper looper = Looper.getMainLooper();
            WeakHashMap<Object, WeakReference<K1.b_2.c_2>> transports = K1.b_2.a;
            // From API 31 the request is converted to a platform LocationRequest and registered
            // with a Handler on the main looper. Below that, K1.b_2.a_2.a is tried first, and only
            // when it returns false is the plain call used, with 1000 ms and a 0 m minimum
            // distance.
            if (Build.VERSION.SDK_INT >= 31) {
                LocationRequest systemRequest = K1.d_2.b_2.a(req);
                K1.b_2.b_3.c(this.locationManager, provider, systemRequest, new M1.g_2(new Handler(looper)), this.locationListener);
            } else {
                if (!K1.b_2.a_2.a(this.locationManager, provider, req, this.locationListener, looper)) {
                    this.locationManager.requestLocationUpdates(provider, desired, 0.0f, this.locationListener, looper);
                }
            }
            logger.a("requestLocationUpdates() call succeeded");
        } catch (Exception e) {
            // A failure while registering, such as a SecurityException when permission is missing,
            // is only logged; a cached location already delivered still stands.
            Timber.a.c(e);
        }
        return Unit.INSTANCE;
    }
}
