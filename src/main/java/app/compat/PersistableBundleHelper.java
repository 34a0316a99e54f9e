/*
 * Writes the periodic flag into a PersistableBundle under the EXTRA_IS_PERIODIC key, replacing any
 * earlier value.
 */
package app.compat;

import android.os.PersistableBundle;

public final class PersistableBundleHelper {
    public static void setPeriodic(PersistableBundle persistableBundle, boolean z) {
        persistableBundle.putBoolean("EXTRA_IS_PERIODIC", z);
    }
}
