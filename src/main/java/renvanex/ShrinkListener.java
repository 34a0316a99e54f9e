/*
 * Animator listener that holds a fromUser flag and an a_2 listener from its constructor, which
 * drops its b_2 argument, plus a cancelled flag.
 */
package renvanex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.floatingactionbutton.a_2;
import com.google.android.material.floatingactionbutton.b_2;

public final class ShrinkListener extends AnimatorListenerAdapter {
    public final boolean fromUser;

    public final a_2 listener;

    /**
     * Starts false and becomes true once onAnimationCancel runs; nothing here resets it, so a
     * reused instance stays cancelled.
     */
    public boolean cancelled;

    public ShrinkListener(b_2 impl, boolean fromUser, a_2 listener) {
        this.fromUser = fromUser;
        this.listener = listener;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only records the cancel; the animator argument is not used.
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        throw null;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        throw null;
    }
}
