/*
 * A horizontal chip built from the filter_view layout, with a title, an optional leading icon and
 * an optional close button. Construction throws a NullPointerException naming the resource if any
 * of the five required children is missing. The public properties are plain fields: setting them
 * changes nothing on screen until updateView() reads them all and applies text, colors, background
 * and visibility. The click listeners are registered once in init and read the callbacks and
 * identifiers at click time, so these can be replaced later without re-registering.
 */
package ir.cyvimex.widget.chip

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isGone
import androidx.core.view.isVisible

import androidx.viewbinding.ViewBindings

import filterbinding.FilterViewBinding

import format.toPersianDigits

import androidx.appcompat.content.res.AppCompatResources

import ir.cyvimex.app.R

class ChipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    private val binding: FilterViewBinding

    var identifier: Long? = null

    var identifierStr: String? = null

    var title: CharSequence? = null

    var active: Boolean = false

    var hasCross: Boolean = false

    var iconResId: Int? = null

    /**
     * Receives both identifiers as they stand when the close button is tapped; either may be null.
     */
    var onCloseClick: ((Long?, String?) -> Unit)? = null

    var onClick: ((Long?, String?) -> Unit)? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.filter_view, this)
        // A child that is absent stays null after the nullable cast, so the elvis throws. A child
        // of another type fails the cast instead.
        val imgClose = ViewBindings.findChildViewById<android.view.View>(this, R.id.img_close) as AppCompatImageButton?
            ?: throw missingView(R.id.img_close)
        val imgIcon = ViewBindings.findChildViewById<android.view.View>(this, R.id.img_icon) as ImageView?
            ?: throw missingView(R.id.img_icon)
        val spaceClose = ViewBindings.findChildViewById<android.view.View>(this, R.id.space_close) as Space?
            ?: throw missingView(R.id.space_close)
        val spaceIcon = ViewBindings.findChildViewById<android.view.View>(this, R.id.space_icon) as Space?
            ?: throw missingView(R.id.space_icon)
        val tvTitle = ViewBindings.findChildViewById<android.view.View>(this, R.id.tv_title) as TextView?
            ?: throw missingView(R.id.tv_title)
        binding = FilterViewBinding(
            imgClose,
            imgIcon,
            spaceClose,
            spaceIcon,
            tvTitle
        )

        // These params apply when the chip is added to a parent that supplies none of its own.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
        orientation = HORIZONTAL

        imgClose.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_cancel))
        imgClose.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.otg_green))
        // The close button handles its own clicks, so tapping it fires onCloseClick but not the
        // chip's onClick.
        imgClose.setOnClickListener {
            onCloseClick?.invoke(identifier, identifierStr)
        }
        // Registering this listener makes the chip clickable even while onClick is null. In that
        // case a tap does nothing.
        setOnClickListener {
            onClick?.invoke(identifier, identifierStr)
        }
    }

    private fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun updateView() {
        // A null title shows as empty text. toString() drops any spans before the digits are
        // converted.
        binding.tvTitle.text = (title?.toString() ?: "").toPersianDigits()
        // The active flag drives the background, the title color and the icon tint together: green
        // when active, smoke otherwise.
        setBackgroundResource(if (active) R.drawable.bg_chip_active else R.drawable.bg_chip)
        binding.tvTitle.setTextColor(androidx.core.content.ContextCompat.getColor(context, if (active) R.color.otg_green else R.color.otg_smoke))

        // The close button and spaceClose are always in opposite states, so one of them fills the
        // trailing slot.
        binding.imgClose.isGone = !hasCross
        binding.spaceClose.isVisible = !hasCross

        // iconResId is a mutable property, so it cannot be smart-cast here. The !! relies on it
        // not changing between the check and the read.
        if (iconResId != null) {
            binding.imgIcon.setImageDrawable(AppCompatResources.getDrawable(context, iconResId!!))
            binding.imgIcon.setColorFilter(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    if (active) R.color.otg_green else R.color.otg_smoke
                )
            )
        } else {
            // Clearing the drawable stops a previously set icon from lingering while the view is
            // hidden.
            binding.imgIcon.setImageDrawable(null)
        }
        // The icon and spaceIcon likewise swap, keeping the leading slot filled.
        binding.imgIcon.isVisible = (iconResId != null)
        binding.spaceIcon.isVisible = (iconResId == null)

        // View.foreground exists only from API 23. On older versions the chip gets no ripple and
        // its focusability is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isFocusable = onClick != null
            foreground = if (onClick != null) AppCompatResources.getDrawable(context, R.drawable.bg_chip_ripple) else null
        }
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
