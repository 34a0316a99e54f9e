package app.cards

import app.common.dpToPxInt
import android.content.Context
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
    var description: CharSequence? = null
    private var read = false
    var onClick: View.OnClickListener? = null
    var iconId: Int

    fun setRead(read: Boolean) {
        this.read = read
    }

    init {
        // Inflating with this as parent attaches the layout to the card, so the binding below uses
        // the card itself as its root.
        LayoutInflater.from(context).inflate(R.layout.view_item_card, this)
        binding = ViewItemCardBinding.bind(/* root = */this)
        // iconId has no initializer, so init must assign it.
        iconId = -1

        setClickable(true)
        setCardElevation(0.0f)
        setStrokeColor(
            ContextCompat.getColor(
                getContext(),
                R.color.md_theme_outline
            )
        )

        setStrokeWidth(dpToPxInt(1))
    }
}
