/*
 * Bridges the platform AccessibilityNodeProvider callbacks to overridable hook methods that work
 * with AccessibilityNodeInfoCompat objects. The constructor picks a provider for the running SDK
 * level, and that provider forwards each callback to this helper's hooks, unwrapping the compat
 * results back to platform node objects. The base hooks report nothing, so a subclass must
 * override them to expose any virtual nodes.
 */
package app.compat;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

public class AccessibilityHelper {
    public final AccessibilityNodeProvider provider;

    public AccessibilityHelper() {
        // From API 26 the extra-data callback exists, so only that provider variant forwards it to
        // addExtraData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.provider = new NodeProviderApi26(this);
        } else {
            this.provider = new NodeProvider(this);
        }
    }

    /**
     * Does nothing by default, so extra-data requests add nothing unless a subclass overrides
     * this.
     */
    public void addExtraData(int i, AccessibilityNodeInfoCompat roomNameViewModel, String str, Bundle bundle) {
    }

    /**
     * Returns null by default, which the provider passes on as no node for any id.
     */
    public AccessibilityNodeInfoCompat createNodeInfo(int i) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocusNode(int i) {
        return null;
    }

    /**
     * Returns false by default, so every action is reported as not handled.
     */
    public boolean performAction(int i, int i2, Bundle bundle) {
        return false;
    }

    public static final class NodeProviderApi26 extends NodeProvider {
        public NodeProviderApi26(AccessibilityHelper accessibilityHelper) {
            super(accessibilityHelper);
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
            this.host.addExtraData(i, AccessibilityNodeInfoCompat.wrap(accessibilityNodeInfo), str, bundle);
        }
    }

    public static class NodeProvider extends AccessibilityNodeProvider {
        public final AccessibilityHelper host;

        public NodeProvider(AccessibilityHelper accessibilityHelper) {
            this.host = accessibilityHelper;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
            // A null from the hook stays null; otherwise the compat wrapper is unwrapped to the
            // platform object the framework expects.
            AccessibilityNodeInfoCompat info = this.host.createNodeInfo(i);
            if (info == null) {
                return null;
            }
            return info.unwrap();
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String str, int i) {
            // The getClass call throws NullPointerException if host is null; the text search
            // itself returns null for any query.
            this.host.getClass();
            return null;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final AccessibilityNodeInfo findFocus(int i) {
            // Same null-or-unwrap pattern as node creation, using the focus hook.
            AccessibilityNodeInfoCompat focusedInfo = this.host.findFocusNode(i);
            if (focusedInfo == null) {
                return null;
            }
            return focusedInfo.unwrap();
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final boolean performAction(int i, int i2, Bundle bundle) {
            return this.host.performAction(i, i2, bundle);
        }
    }

    /**
     * Uses the given provider as is and skips the SDK-level choice made by the no-argument
     * constructor.
     */
    public AccessibilityHelper(AccessibilityNodeProvider accessibilityNodeProvider) {
        this.provider = accessibilityNodeProvider;
    }
}
