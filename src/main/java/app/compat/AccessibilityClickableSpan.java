/*
 * Clickable text span that, when tapped, asks a stored accessibility node to perform a stored
 * action, sending the span's own id along in a bundle.
 */
package app.compat;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int actionId;
    public final AccessibilityNodeInfoCompat node;
    public final int textId;

    public AccessibilityClickableSpan(int i, AccessibilityNodeInfoCompat roomNameViewModel, int i2) {
        this.actionId = i;
        this.node = roomNameViewModel;
        this.textId = i2;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // actionId goes into the bundle under this fixed key, while textId, not actionId, is the
        // action id passed to performAction.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.actionId);
        this.node.performAction(this.textId, bundle);
    }
}
