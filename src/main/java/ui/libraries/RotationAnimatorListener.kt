/*
 * Copies each frame's animated value into the view's rotation in degrees. The animator must
 * produce Float values, or the cast throws.
 */
package ui.libraries

import android.animation.ValueAnimator
import android.view.View

internal class RotationAnimatorListener(private val view: View) :
  ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(value: ValueAnimator) {
    val animatedValue = value.animatedValue as Float
    view.rotation = animatedValue
  }

}
