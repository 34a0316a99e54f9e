/*
 * Masks password input by taking the platform password transformation's output and showing each
 * '•' it produces as '·'. All other characters pass through unchanged.
 */
package app.ui2

import android.text.method.PasswordTransformationMethod
import android.view.View

class DotPasswordTransformation : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        val src: CharSequence = super.getTransformation(source, view)
        return MaskedCharSequence(src)
    }

    inner class MaskedCharSequence(private val original: CharSequence) : CharSequence {
        override val length: Int get() = original.length

        override fun get(index: Int): Char {
            // The platform dot becomes null so that the elvis operator below swaps in the middle
            // dot.
            val char = if (original[index] == '•') null else original[index]
            return char ?: '·'
        }

        /**
         * Slices are wrapped again so that they keep the replacement.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            MaskedCharSequence(original.subSequence(startIndex, endIndex))
    }
}
