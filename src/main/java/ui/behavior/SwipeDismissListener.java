/*
 * Acts as a view filter for a SwipeDismissBehavior. It matches a view only when the behavior's s
 * check passes for it. A matching view is moved one width sideways, made fully transparent, and
 * passed to the behavior's listener if one is set.
 */
package ui.behavior;

import app.compat.ViewFilter;
import app.view.ViewAnimation;
import app.view.ViewSupport;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissListener implements ViewFilter {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean matches(View view) {
        SwipeDismissBehavior behavior = this.behavior;
        boolean canDismiss = behavior.s(view);
        boolean rtl = false;
        if (canDismiss) {
            WeakHashMap<View, ViewAnimation> animations = ViewSupport.animations;
            // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.getLayoutDirection() == 1) {
                rtl = true;
            }
            int direction = behavior.d;
            // Move the view out by its width in the swipe direction, mirrored for right-to-left layouts
            ViewSupport.offsetHorizontally(view, direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth());
            // A transparent view stays hidden after the move.
            view.setAlpha(0.0F);
            com.google.android.material.snackbar.h_2 listener = behavior.b;
            if (listener != null) {
                listener.a(view);
            }
            return true;
        }
        return false;
    }
}
