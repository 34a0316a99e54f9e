package ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ir.cyvimex.app.R

/**
 * A row of the profile menu: an icon, a title, a notification dot and an end indicator. The model
 * sets the fields and then [afterPropsSet] writes them to the views.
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
    var checked = false

    /** True shows the notification dot. */
    var highlighted = false

    /** The color resource of the title and the icon's tint. */
    var badgeCount = 0

    val imgIcon: AppCompatImageView
    val imgIndicator: AppCompatImageView
    val ivNotification: ImageView
    val tvTitle: AppCompatTextView

    private val pressedBackground: Int

    init{

        // Attaches the layout to this view, so the lookups below search its children.
        LayoutInflater.from(context).inflate(R.layout.action_item_view, this)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        imgIcon = findViewById(R.id.imgIcon) ?: missingView(R.id.imgIcon)
        imgIndicator = findViewById(R.id.imgIndicator) ?: missingView(R.id.imgIndicator)
        ivNotification = findViewById(R.id.ivNotification) ?: missingView(R.id.ivNotification)
        tvTitle = findViewById(R.id.tvTitle) ?: missingView(R.id.tvTitle)

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = HORIZONTAL

        gravity = Gravity.CENTER

        // Resolved once at construction; a later theme change is not picked up here.
        pressedBackground = TypedValue().let {
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)
            it.resourceId
        }
    }

    /** Writes the fields that the model set to the views. */
    fun afterPropsSet() {
        imgIcon.setImageResource(icon)
        imgIndicator.visibility = if (checked) View.GONE else View.VISIBLE
        ivNotification.visibility = if (highlighted) View.VISIBLE else View.GONE
        tvTitle.text = title
        if (badgeCount != 0) {
            val color = ContextCompat.getColor(context, badgeCount)
            tvTitle.setTextColor(color)
            imgIcon.imageTintList = ColorStateList.valueOf(color)
        }
    }
}
