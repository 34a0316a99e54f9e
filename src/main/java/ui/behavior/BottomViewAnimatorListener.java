/*
 * Clears the HideBottomViewOnScrollBehavior's field c when an animation it listens to finishes.
 */
package ui.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomViewAnimatorListener extends AnimatorListenerAdapter {

    public final HideBottomViewOnScrollBehavior behavior;

    public BottomViewAnimatorListener(HideBottomViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the field is cleared on both paths.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        // The behavior no longer has a running animator
        this.behavior.c = null;
    }

}
