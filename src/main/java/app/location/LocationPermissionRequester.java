/*
 * Runs when the location trigger is pressed and picks one of three paths. With neither location
 * permission it asks for both through permissionLauncher. With at least one permission it checks
 * the gps and network providers: if either is on it calls onEnabled, otherwise it opens the system
 * location settings through settingsLauncher. Each check is made again on every call, so nothing
 * is cached between presses.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

public final class LocationPermissionRequester implements Function0 {

    public final Context context;
    public final LocationManager locationManager;
    public final androidx.activity.compose.ManagedActivityResultLauncher settingsLauncher;
    public final androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher;
    public final Function0 onEnabled;

    public LocationPermissionRequester(Context context, LocationManager locationManager, androidx.activity.compose.ManagedActivityResultLauncher settingsLauncher, androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher, Function0 onEnabled) {
        this.context = context;
        this.locationManager = locationManager;
        this.settingsLauncher = settingsLauncher;
        this.permissionLauncher = permissionLauncher;
        this.onEnabled = onEnabled;
    }

    @Override
    public final Object invoke() {
        Context ctx = this.context;
        // Fine and coarse permissions are checked separately because either one is enough to go
        // on.
        boolean fineGranted = ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        boolean coarseGranted = ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;

        Timber.Forest logger = Timber.Forest;
        StringBuilder sb = new StringBuilder("Trigger clicked. fine=");
        sb.append(fineGranted);
        sb.append(" coarse=");
        sb.append(coarseGranted);
        // Logs both flags, for example "Trigger clicked. fine=false coarse=true".
        logger.d(sb.toString());

        // Example: fine=false and coarse=true skips the request and goes straight to the provider
        // check.
        if (!fineGranted && !coarseGranted) {
            logger.d("No permission at all, launching permission request");
            // Both permissions are asked for in one launch, so the result arrives as a single map
            // of permission to granted flag.
            this.permissionLauncher.launch(new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" });
        } else {
            boolean gpsEnabled = this.locationManager.isProviderEnabled("gps");
            boolean networkEnabled = this.locationManager.isProviderEnabled("network");
            // One enabled provider is enough; PermissionResultHandler and LocationServicesCheck
            // make the same gps-or-network test.
            if (gpsEnabled || networkEnabled) {
                logger.d("checkGpsAndRequest -> onEnabled, calling requestUpdates()");
                this.onEnabled.invoke();
            } else {
                logger.d("Location services disabled, prompting user to enable");
                // The settings screen is opened through the launcher, so its result comes back as
                // an ActivityResult instead of being lost.
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                this.settingsLauncher.launch(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
