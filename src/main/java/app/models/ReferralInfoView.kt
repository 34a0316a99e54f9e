/*
 * ConstraintLayout that inflates the referral info layout into itself, exposes the binding and
 * gives itself full-width, wrap-content-height params. The number, countType and title properties
 * are only stored; nothing in this class writes them into the inflated views.
 */
package app.models

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.referral.ReferralInfoBinding

class ReferralInfoView @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context, null, 0) {

    val binding: ReferralInfoBinding

    // Properties
    var number: Int = 0

    var countType: CharSequence? = null

    var title: CharSequence? = null

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.referral_info, this)
        binding = ReferralInfoBinding.bind(v)

        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
