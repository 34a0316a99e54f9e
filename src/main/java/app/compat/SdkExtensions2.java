/*
 * Returns the extension version the device reports for extension id 1000000.
 */
package app.compat;

import android.os.ext.SdkExtensions;

public final class SdkExtensions2 {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
