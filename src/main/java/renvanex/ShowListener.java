/*
 * Animator listener built with a b_2, a fromUser flag and an a_2 listener; only the flag and the
 * listener are stored, and the b_2 argument is dropped.
 */
package renvanex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.floatingactionbutton.a_2;
import com.google.android.material.floatingactionbutton.b_2;

public final class ShowListener extends AnimatorListenerAdapter {
    /**
     * fromUser and listener are fixed at construction and never reassigned.
     */
    public final boolean fromUser;

    public final a_2 listener;

    public ShowListener(b_2 impl, boolean fromUser, a_2 listener) {
        this.fromUser = fromUser;
        this.listener = listener;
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
