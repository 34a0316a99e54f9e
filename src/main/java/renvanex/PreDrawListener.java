/*
 * Pre-draw listener whose constructor takes a b_2 but keeps no reference to it.
 */
package renvanex;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.b_2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public PreDrawListener(b_2 impl) {
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        throw null;
    }
}
