/*
 * On every animation frame, it passes the animator's current Float value to the sheet's drawable i
 * as its interpolation.
 */
package bottomsheet.ui;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.shape.BaseDrawable;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public SheetAnimationListener(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or the cast fails.
        float f = (Float) valueAnimator.getAnimatedValue();
        BaseDrawable drawable = sheet.i;
        // Frames are ignored while the sheet has no drawable.
        if (drawable != null) {
            drawable.setInterpolation(f);
        }
    }
}
