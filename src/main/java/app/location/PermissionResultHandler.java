/*
 * Handles the permission request result, given as a map of permission to granted flag. Every entry
 * must be true; then it checks the gps and network providers and either calls onPermissionsGranted
 * or opens the location settings through settingsLauncher. A denial is only logged. Any exception
 * raised while handling is caught and logged, so it never reaches the caller.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.location.LocationManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

public final class PermissionResultHandler implements Function1 {

    public final LocationManager locationManager;
    public final androidx.activity.compose.ManagedActivityResultLauncher settingsLauncher;
    public final Function0 onPermissionsGranted;

    public PermissionResultHandler(LocationManager locationManager, androidx.activity.compose.ManagedActivityResultLauncher settingsLauncher, Function0 onPermissionsGranted) {
        this.locationManager = locationManager;
        this.settingsLauncher = settingsLauncher;
        this.onPermissionsGranted = onPermissionsGranted;
    }

    @Override
    public final Object invoke(Object o) {
        LocationManager manager = this.locationManager;
        androidx.activity.compose.ManagedActivityResultLauncher launcher = this.settingsLauncher;
        Function0 onGranted = this.onPermissionsGranted;

        Map permissions = (Map) o;
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        try {
            Iterable iterable = permissions.values();
            // Granted only when no requested permission was refused
            boolean allGranted = !permissions.isEmpty();
            // An empty result map (dismissed or interrupted request) counts as not granted.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    // Example: {FINE=false, COARSE=true} stops at the first false, so the result
                    // is not granted. A null value fails on unboxing and is caught below.
                    if (!(Boolean) iterator.next()) {
                        allGranted = false;
                        break;
                    }
                }
            }

            if (!allGranted) {
                Timber.d("Location permissions denied");
            } else {
                Timber.d("Location permissions granted");
                boolean gpsEnabled = manager.isProviderEnabled("gps");
                boolean networkEnabled = manager.isProviderEnabled("network");
                // Either provider is enough; with both off the user is sent to settings instead of
                // starting updates.
                if (gpsEnabled || networkEnabled) {
                    onGranted.invoke();
                } else {
                    Timber.d("Location services disabled, prompting user to enable");
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    launcher.launch(intent);
                }
            }
        } catch (Exception e) {
            // Catches, among others, a ClassCastException from a value that is not a Boolean.
            Timber.d(Intrinsics.stringPlus("Exception: ", e.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
