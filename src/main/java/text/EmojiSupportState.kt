/*
 * Provides a Boolean state for emoji support. It is a constant true once EmojiCompat reports
 * LOAD_STATE_SUCCEEDED; otherwise it is a state that starts false, with a callback registered to
 * update it.
 */
package text

import D.t0_2
import Y.p1_2
import Y.s1_2
import Y.w0_2
import androidx.emoji2.text.EmojiCompat

class EmojiSupportState {
    @JvmField
    var emojiState: p1_2<Boolean>? = null

    fun getEmojiState(): p1_2<Boolean> {
        val emojiCompat = EmojiCompat.a()
        return if (emojiCompat.b() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
               ConstantState(true)
            } else {
                val state = t0_2.o(false, s1_2.a)
                emojiCompat.g(EmojiInitCallback(state, this))
            state
        }
    }


    private class EmojiInitCallback(
        private val stateHolder: w0_2<Boolean>,
        private val owner: EmojiSupportState
    ) : EmojiCompat.InitCallback() {
        /**
         * Only emojiState changes here, to EmojiStates.fallback; the held state is not set.
         */
        override fun a() {
            owner.emojiState = EmojiStates.fallback
        }

        override fun b() {
            stateHolder.value = true
            owner.emojiState = ConstantState(true)
        }
    }
}
