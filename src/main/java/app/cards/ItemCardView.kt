/*
 * A Material card view that inflates its own layout and forwards each property assignment straight
 * to the bound title, subtitle, icon or click listener through custom setters. Every such setter
 * writes through binding, so init must inflate and bind before any property is assigned. The
 * iconId = -1 assignment in init runs the setter and clears the icon. setRead only switches the
 * title between normal and bold weight.
 */
package app.cards

import app.common.dpToPxInt
import android.content.Context
import ir.cyvimex.app.R
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import databinding.ViewItemCardBinding

class ItemCardView(
    context: Context
) : MaterialCardView(context, null, R.attr.materialCardViewStyle) {
    private val binding: ViewItemCardBinding
    var uniqueObject: Any? = null
    var title: CharSequence? = null
        set(value) {
            field = value
            binding.title.text = value
        }
    var description: CharSequence? = null
        set(value) {
            field = value
            binding.subtitle.text = value
        }
    private var read = false
    var onClick: View.OnClickListener? = null
        set(value) {
            field = value
            setOnClickListener(value)
        }
    /**
     * -1 means no icon, and the setter clears the drawable; any other value is passed on as a
     * drawable resource id.
     */
    var iconId: Int = -1
        set(value) {
            field = value
            if (value != -1) binding.icon.setImageResource(value) else binding.icon.setImageDrawable(null)
        }

    fun setRead(read: Boolean) {
        this.read = read
        // An unread item's title is bold.
        binding.title.setTypeface(null, if (read) android.graphics.Typeface.NORMAL else android.graphics.Typeface.BOLD)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item_card, this)
        // binding has to be assigned here, before iconId below, because that setter dereferences
        // binding.
        binding = ViewItemCardBinding.bind(/* root = */this)
        // No icon until the model sets one.
        iconId = -1

        setClickable(true)
        setCardElevation(0.0f)
        setStrokeColor(
            ContextCompat.getColor(
                getContext(),
                R.color.md_theme_outline
            )
        )

        // setStrokeWidth takes pixels, so the 1 dp outline is converted first and stays the same
        // visual thickness on every screen density.
        setStrokeWidth(dpToPxInt(1))
    }
}
