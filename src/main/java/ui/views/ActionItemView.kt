package ui.views

import Nc.g0_2
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.getThemeResourceId
import databinding.ActionItemViewBinding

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

    private var checked = false

    private var highlighted = false

    private var badgeCount = 0

    private val binding: ActionItemViewBinding

    private val  pressedBackground: Int

    init{

        // Attaches the layout to this view, so the lookups below search its children.
        LayoutInflater.from(context).inflate(2131493074, this)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Lookups run in order, so the first absent view is the one reported.
        val iconView = g0_2.d<AppCompatImageView>(this, 2131296731) ?: missingView(2131296731)
        val secondIconView = g0_2.d<AppCompatImageView>(this, 2131296732) ?: missingView(2131296732)
        val imageView = g0_2.d<ImageView>(this, 2131296762) ?: missingView(2131296762)
        // Checked for presence only; the binding does not keep this frame.
        g0_2.d<FrameLayout>(this, 2131296772) ?: missingView(2131296772)
        val titleView = g0_2.d<AppCompatTextView>(this, 2131297248) ?: missingView(2131297248)

        binding = ActionItemViewBinding(iconView, secondIconView, imageView, titleView)

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = HORIZONTAL

        gravity = Gravity.CENTER

        // Resolved once at construction; a later theme change is not picked up here.
        pressedBackground = getThemeResourceId(context, 2130903819)



    }

}
