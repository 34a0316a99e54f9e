package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the tab indicator between two tabs, easing its left and right
 * edges along sine/cosine curves.
 */
public final class TabIndicatorAnimator extends com.google.android.material.tabs.a_2 {
    @Override
    public final void b(TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable tabIndicator) {
        RectF startIndicator = a(tabLayout, startTitle);
        RectF endIndicator = a(tabLayout, endTitle);
        float left, right;
        if (startIndicator.left < endIndicator.left) {
            // why `Pi/2` in Math.cos and Math.sin ? because here we want
            // to go from Math.cos(0) to Math.cos(Pi/2) and from Math.sin(0) to Math.sin(Pi/2)
            double angle = offset * Math.PI/2;
            // Moving right, the left edge follows 1 - cos, which starts slowly, and the right edge
            // follows sin, which starts fast, so the indicator stretches and then catches up. At
            // offset 0.5 these are about 0.29 and 0.71.
            left = (float) (1 - Math.cos(angle));
            right = (float) Math.sin(angle);
        } else {
            // reversed
            double angle = offset * Math.PI/2;
            // Moving left, the curves swap, so the leading left edge is the one that starts fast.
            left = (float) Math.sin(angle);
            right = (float) (1 - Math.cos(angle));
        }
        // Edges are truncated to int before interpolating, and the result is rounded. Top and
        // bottom keep the indicator's current bounds.
        int startLeft = (int) startIndicator.left;
        int startRight = (int) startIndicator.right;
        tabIndicator.setBounds(
                Math.round(left * ((int) endIndicator.left - startLeft)) + startLeft, tabIndicator.getBounds().top,
                Math.round(right * ((int) endIndicator.right - startRight)) + startRight, tabIndicator.getBounds().bottom);
    }
}
