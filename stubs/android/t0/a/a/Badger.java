package t0.a.a;

import android.content.ComponentName;
import android.content.Context;

/**
 * Part of the stand-in for the launcher-badge library that the second push SDK bundles under
 * shrunk names (t0.a.a.*; served as ShortcutBadger, which keeps private what the callers reach): one way of setting a launcher's badge count.
 */
public interface Badger {
    void b(Context context, ComponentName componentName, int badgeCount) throws b;
}
