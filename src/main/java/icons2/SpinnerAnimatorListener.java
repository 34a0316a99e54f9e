/*
 * Acts only on repeats of the arc animator: reversing flips at each 500 ms pass, and each switch
 * to shrinking moves rotationOffset on by 20 degrees.
 */
package icons2;

import android.animation.Animator;

public class SpinnerAnimatorListener implements Animator.AnimatorListener {

  public final CircularProgressDrawable drawable;

  public SpinnerAnimatorListener(CircularProgressDrawable drawable) {
    this.drawable = drawable;
  }

  @Override public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
  }

  @Override public void onAnimationCancel(Animator animation) {
  }

  @Override public void onAnimationRepeat(Animator animation) {
    drawable.reversing = !drawable.reversing;
    if (drawable.reversing) {
      drawable.rotationOffset += 20;
      // Example: 340 plus 20 gives 360, which wraps to 0.
      drawable.rotationOffset %= 360;
    }
  }
}
