/*
 * Orders the given accessibility node to be visited after the given view during accessibility
 * traversal.
 */
package app.compat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class TraversalHelper {
    public static void setTraversalAfter(View view, AccessibilityNodeInfo info) {
        info.setTraversalAfter(view);
    }
}
