/*
 * Feeds each frame of a value animator into the alpha of the fragment's date view.
 */
package app.chat.conversation

import android.animation.ValueAnimator
import ir.cyvimex.chat.ConversationFragment

class AlphaUpdateListener(
    private val fragment: ConversationFragment,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(
        animation: ValueAnimator,
    ) {
        // Requires a float animator; any other value type fails this cast.
        val alpha = animation.animatedValue as Float
        fragment.bodyBinding.dateView.alpha = alpha
    }
}
