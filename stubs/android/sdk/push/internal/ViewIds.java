package sdk.push.internal;

import android.view.View;

/**
 * Stand-in for the second push SDK's view ids (no registry serves the SDK): three views of the
 * platform's notification template that the SDK hides on old platforms. Their ids are not known
 * here, so each is View.NO_ID and hiding them changes nothing.
 */
public final class ViewIds {
    public static final int VMB = View.NO_ID;
    public static final int IZX = View.NO_ID;
    public static final int HXH = View.NO_ID;

    private ViewIds() {
    }
}
