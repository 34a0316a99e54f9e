/*
 * resetAndGetHolder clears the job's a.e, sets d back to c, sets b and f to zero, and calls
 * M(groupKey) on key. It then returns the job's b_2 holder, creating and storing one on the first
 * call so that later calls reuse it.
 */
package app.ui.components2;

import android.util.Log;

public final class ViewHolderHelper {
    public static m1.j_2.b_2 resetAndGetHolder(m1.j_2 viewHolderJob, Y.j_2 key, int groupKey) {
        viewHolderJob.a.e.clear();
        viewHolderJob.d = viewHolderJob.c;
        viewHolderJob.b = 0;
        viewHolderJob.f = 0;
        key.M(groupKey);
        m1.j_2.b_2 holder = viewHolderJob.e;
        if (holder == null) {
            m1.j_2.b_2 newHolder = viewHolderJob.new b_2();
            viewHolderJob.e = newHolder;
            holder = newHolder;
        }
        return holder;
    }

    /**
     * Logs at debug level with key as the tag and str followed by intValue: ("count ", 3) gives
     * "count 3".
     */
    public static void logWithCount(String str, int intValue, String key) {
        Log.d(key, new StringBuilder(str).append(intValue).toString());
    }

    public static boolean resetAndCheck(Y.j_2 cursorId, int groupKey, Bg.c_2 scope) {
        cursorId.D();
        cursorId.M(groupKey);
        return cursorId.m(scope);
    }
}
