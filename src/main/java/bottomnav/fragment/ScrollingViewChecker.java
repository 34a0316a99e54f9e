/*
 * Holds two values typed as Object. In b(), it casts util to i_2 and options to
 * SentryAndroidOptions, then returns i_2.a called with those options and the ScrollingView class
 * name.
 */
package bottomnav.fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.util.g_2;
import io.sentry.util.i_2;

public final class ScrollingViewChecker implements BottomNavigationView.a_2, g_2.a_2 {
    public final Object options;
    public final Object util;

    public ScrollingViewChecker(Object util, Object options) {
        this.util = util;
        this.options = options;
    }

    @Override
    public Object b() {
        ((i_2) this.util).getClass();
        // Both fields must have these runtime types, or the casts throw ClassCastException.
        return i_2.a((SentryAndroidOptions) this.options, "androidx.core.view.ScrollingView");
    }
}
