/*
 * Shows an empty-state block (an optional image, a title, a subtitle and up to two buttons) by
 * inflating view_placeholder into itself and binding its children once in init. The public
 * properties have plain setters, so nothing changes on screen until updateViews copies them all
 * into the bound views, and callers must call it after every change. The mini flag switches
 * between the full title and action pair and the mini pair. The text color of all three titles
 * depends on whether actionClick is set, and fullHeight decides the height in the layout params.
 */
package ir.cyvimex.widget.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import bindings.PlaceholderBinding
import androidx.core.content.ContextCompat
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.R
import androidx.viewbinding.ViewBindings

class PlaceholderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    /**
     * -1 means no image; init replaces the initial 0 with -1, so the image view starts hidden
     * until a drawable id is assigned.
     */
    @DrawableRes
    var image: Int = 0

    var title: CharSequence? = null

    var subtitle: CharSequence? = null

    var actionText: CharSequence? = null

    var actionClick: View.OnClickListener? = null

    /**
     * Read only by updateViews, which turns it into a MATCH_PARENT or WRAP_CONTENT height.
     */
    var fullHeight = false

    var mini = false

    /**
     * Shared by the main and mini action buttons; null leaves whatever color the button already
     * has.
     */
    @ColorRes
    var buttonTextColor: Int? = null

    @ColorRes
    var buttonBackgroundColor: Int? = null

    var secondActionText: CharSequence? = null

    var secondActionClick: View.OnClickListener? = null

    @ColorRes
    var secondActionButtonTextColor: Int? = null

    @ColorRes
    var secondActionTextButtonBackgroundColor: Int? = null

    private val binding: PlaceholderBinding

    init {
        // Passing this as root attaches the layout's children directly to this LinearLayout, and
        // it must come before bindViews, which looks those children up.
        LayoutInflater.from(context).inflate(R.layout.view_placeholder, this)
        binding = bindViews()
        image = -1
        // Starting params, with WRAP_CONTENT height; updateViews later rewrites only the height.
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun updateViews() {
        // Example: with actionClick set, the title, mini title and subtitle all get stroke_danger;
        // with it null, they get graphic_subtitle2.
        val defaultColor = when {
            actionClick != null -> R.color.stroke_danger
            else -> R.color.graphic_subtitle2
        }.let { ContextCompat.getColor(context, it) }

        with(binding.image) {
            // With -1 the view is hidden, but its previous drawable is kept.
            if (image != -1) setImageResource(image)
            isVisible = image != -1
        }

        with(binding.title) {
            text = title
            // The text is assigned even when hidden, so switching mini only needs another
            // updateViews call.
            isVisible = !mini
            setTextColor(
                defaultColor
            )
        }

        with(binding.subtitle) {
            text = subtitle
            // Null or blank text hides it, so "  " hides the subtitle just as null does.
            isVisible = subtitle?.isBlank() == false
            setTextColor(defaultColor)
        }


        with(binding.miniTitle) {
            text = title
            isVisible = mini
            setTextColor(
                defaultColor
            )
        }

        with(binding.actionButton) {
            text = actionText
            setOnClickListener(actionClick)
            // An empty but non-null actionText still shows the button; the listener is set even
            // while the button is hidden.
            isVisible = !mini && actionText != null

            // Applied only when set, so resetting the property to null does not undo a color set
            // by an earlier call.
            buttonTextColor?.run {
                setTextColor(
                    ContextCompat.getColor(context, buttonTextColor!!)
                )
            }

            buttonBackgroundColor?.run {
                setBackgroundColor(
                    ContextCompat.getColor(context, buttonBackgroundColor!!)
                )
            }
        }

        with(binding.miniActionButton) {
            text = actionText
            setOnClickListener(actionClick)
            isVisible = mini && actionText != null

            buttonTextColor?.run {
                setTextColor(
                    ContextCompat.getColor(context, buttonTextColor!!)
                )
            }

            buttonBackgroundColor?.run {
                setBackgroundColor(
                    ContextCompat.getColor(context, buttonBackgroundColor!!)
                )
            }
        }

        // Unlike the first action, this button ignores mini and depends only on secondActionText
        // being non-null.
        with(binding.secondButton) {
            text = secondActionText
            setOnClickListener(secondActionClick)
            isVisible = secondActionText != null

            secondActionButtonTextColor?.run {
                setTextColor(
                    ContextCompat.getColor(context, secondActionButtonTextColor!!)
                )
            }

            secondActionTextButtonBackgroundColor?.run {
                setBackgroundColor(
                    ContextCompat.getColor(context, secondActionTextButtonBackgroundColor!!)
                )
            }
        }

        with(binding.miniActionButton) {
            text = actionText
            setOnClickListener(actionClick)
            isVisible = mini && actionText != null

            buttonTextColor?.run {
                setTextColor(
                    ContextCompat.getColor(context, buttonTextColor!!)
                )
            }

            buttonBackgroundColor?.run {
                setBackgroundColor(
                    ContextCompat.getColor(context, buttonBackgroundColor!!)
                )
            }
        }

        // Reassigning the modified params makes the view pick up the new height; init has already
        // set them, so they are not null here.
        layoutParams.apply {
            height = if (fullHeight) ViewGroup.LayoutParams.MATCH_PARENT
            else ViewGroup.LayoutParams.WRAP_CONTENT
        }.let {
            layoutParams = it
        }
    }

    private fun bindViews(): PlaceholderBinding {
        val view: View = this

        // Fails on the first view of the inflated layout that is missing.
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Arguments follow the binding's constructor order, so reordering these lines would put
        // views into the wrong fields.
        return PlaceholderBinding(
            required<OtgButton>(R.id.btn_action),
            required<OtgButton>(R.id.btn_second),
            required<OtgButton>(R.id.btn_action_mini),
            required<AppCompatImageView>(R.id.image),
            required<AppCompatTextView>(R.id.tv_title),
            required<AppCompatTextView>(R.id.tv_title_mini),
            required<AppCompatTextView>(R.id.tv_subtitle),
        )
    }
}
