package app.profile

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.common.dpToPxInt

/**
 * The signed-in user's header on the profile screen: avatar, full name, a greeting and the bio. The
 * model sets the fields and then writes them to the views; a blank bio is hidden.
 */
class ProfileHeaderView(context: Context) : LinearLayout(context) {

    var avatarUrl: String? = null
    var fullName: String? = null
    var status: String? = null
    var bio: String? = null

    /** The header's child views. */
    class Binding(context: Context) {
        @JvmField val avatarImage = ImageView(context)
        @JvmField val fullNameText = AppCompatTextView(context)
        @JvmField val statusText = AppCompatTextView(context)
        @JvmField val bioText = AppCompatTextView(context)
    }

    @JvmField
    val binding = Binding(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = dpToPxInt(16)
        setPadding(padding, padding, padding, padding)
        addView(binding.avatarImage, LayoutParams(dpToPxInt(72), dpToPxInt(72)))
        listOf(binding.fullNameText, binding.statusText, binding.bioText).forEach {
            it.gravity = Gravity.CENTER
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
