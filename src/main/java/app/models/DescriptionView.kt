/*
 * Full-width, wrap-height LinearLayout that inflates the description layout into itself and
 * exposes the resulting binding. The description property is only stored; nothing in this class
 * copies it into the views.
 */
package app.models

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.R
import app.referral.DescriptionBinding

class DescriptionView @JvmOverloads constructor(context: Context) :
    LinearLayout(context, null, 0) {

    val binding: DescriptionBinding

    // Properties
    var description: CharSequence? = null

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.description, this)
        binding = DescriptionBinding.bind(v)

        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
