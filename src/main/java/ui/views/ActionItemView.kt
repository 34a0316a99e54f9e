package ui.views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.getThemeResourceId
import databinding.ActionItemViewBinding
import ir.cyvimex.app.R

/**
 * A row of the profile menu: an icon, a title, a notification dot and an end indicator. The model
 * sets the fields and writes them to the views after its bind.
 */
class ActionItemView(context: Context) :
    LinearLayout(context, null, 0)
{

    var title: CharSequence? = null

    /**
     * Setting null also removes the pressed background, so the item shows no press feedback.
     */
    var onClick: View.OnClickListener? = null
        set(value)
        {
            field = value
            setOnClickListener(value)
            // Resource 0 clears the background instead of pointing at a drawable.
            setBackgroundResource(if (value != null) pressedBackground else 0)
        }

    var icon: Int = -1

    /** True hides the end indicator. */
    @JvmField
    var checked = false

    /** True shows the notification dot. */
    @JvmField
    var highlighted = false

    /** The color resource of the title and the icon's tint. */
    @JvmField
    var badgeCount = 0

    @JvmField
    val binding: ActionItemViewBinding

    private val  pressedBackground: Int

    init{

        // Attaches the layout to this view, so the lookups below search its children.
        LayoutInflater.from(context).inflate(2131493074, this)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Lookups run in order, so the first absent view is the one reported.
        val iconView = findViewById<AppCompatImageView>(R.id.imgIcon) ?: missingView(R.id.imgIcon)
        val secondIconView = findViewById<AppCompatImageView>(R.id.imgIndicator) ?: missingView(R.id.imgIndicator)
        val imageView = findViewById<ImageView>(R.id.ivNotification) ?: missingView(R.id.ivNotification)
        val titleView = findViewById<AppCompatTextView>(R.id.tvTitle) ?: missingView(R.id.tvTitle)

        binding = ActionItemViewBinding(iconView, secondIconView, imageView, titleView)

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = HORIZONTAL

        gravity = Gravity.CENTER

        // Resolved once at construction; a later theme change is not picked up here.
        pressedBackground = context.getThemeResourceId(android.R.attr.selectableItemBackground)
    }
}
