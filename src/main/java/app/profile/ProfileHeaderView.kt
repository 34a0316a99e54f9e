package app.profile

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.common.dpToPxInt
import com.bumptech.glide.Glide
import ir.cyvimex.app.R

/**
 * The signed-in user's header on the profile screen: avatar, full name, a greeting and the bio. The
 * model sets the fields and then [afterPropsSet] writes them to the views; a blank bio is hidden.
 */
class ProfileHeaderView(context: Context) : LinearLayout(context) {

    var avatarUrl: String? = null
    var fullName: String? = null
    var status: String? = null
    var bio: String? = null

    val avatarImage = ImageView(context)
    val fullNameText = AppCompatTextView(context)
    val statusText = AppCompatTextView(context)
    val bioText = AppCompatTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = dpToPxInt(16)
        setPadding(padding, padding, padding, padding)
        addView(avatarImage, LayoutParams(dpToPxInt(72), dpToPxInt(72)))
        listOf(fullNameText, statusText, bioText).forEach {
            it.gravity = Gravity.CENTER
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun afterPropsSet() {
        Glide.with(this).load(avatarUrl).placeholder(R.drawable.image_loading_placeholder).into(avatarImage)
        fullNameText.text = fullName
        statusText.text = status
        bioText.text = bio
        bioText.visibility = if (bio.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
