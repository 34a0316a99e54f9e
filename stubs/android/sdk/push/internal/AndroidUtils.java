package sdk.push.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the second push SDK's Android helpers (no registry serves the SDK): the client's
 * preferences file (the one sdk.push.core.Utils keeps) and whether the app has a resource of a
 * name and type.
 */
public final class AndroidUtils {
    private AndroidUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return sdk.push.core.Utils.getPreferences(context);
    }

    public static boolean hasResource(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName()) != 0;
    }
}
