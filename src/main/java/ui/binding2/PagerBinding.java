/*
 * Wraps a single ViewPager2 that serves as its own root, giving it the ViewBinding type.
 */
package ui.binding2;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return pager; }

    public final ViewPager2 pager;

    public PagerBinding(ViewPager2 pager) {
        this.pager = pager;
    }

}
