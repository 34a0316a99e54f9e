package t0.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the launcher-badge library that the second push SDK bundles under
 * shrunk names (t0.a.a.*; served as ShortcutBadger, which keeps private what the callers reach): finds the app's launcher activity (e) and the
 * badger (d) for it, or puts the count on a notification (a); the one badger here sends the
 * launchers' common badge broadcast ({@code android.intent.action.BADGE_COUNT_UPDATE}). a_6 lists
 * the known badgers.
 */
public final class c_2 {
    static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    public static final List<Badger> a_6 = new ArrayList<>();
    public static Badger d;
    public static ComponentName e;

    static {
        a_6.add((context, component, count) -> {
            Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", component.getPackageName());
            intent.putExtra("badge_count_class_name", component.getClassName());
            try {
                context.sendBroadcast(intent);
            } catch (Exception ex) {
                throw new b("Unable to send the badge broadcast", ex);
            }
        });
    }

    private c_2() {
    }

    /** Finds the launcher activity and a badger; false when the app has no launcher activity. */
    public static boolean b(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) return false;
        e = launch.getComponent();
        d = a_6.get(0);
        return true;
    }

    /** Puts the badge count on a notification (its number, which launchers show as the badge). */
    public static void a(android.app.Notification notification, int badgeCount) {
        notification.number = badgeCount;
    }

    /** Whether the launcher takes badges: a home app is there and a badger is found. */
    public static boolean c(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, 0);
        if (info == null) return false;
        return d != null || b(context);
    }
}
