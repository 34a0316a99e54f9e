/*
 * Builds a pill-shaped chip in code: the constructor inflates its layout, styles the close icon
 * and title background, and wires two click listeners. Both listeners do nothing while identifier
 * or identifierStr is null, so callers set those first. The close icon reports through
 * onCloseClick, and a tap on the chip body reports through onClick only when hasCross is false.
 */
package app.ui.chip

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.R
import app.common.getThemeResourceId
import app.databinding.ChipBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel

class ChipView(context: Context) : LinearLayout(context, null, 0) {
    var onCloseClick: ((identifier: Long, identifierStr: String) -> Unit)? = null
    var onClick: ((identifier: Long, identifierStr: String) -> Unit)? = null
    var identifier: Long? = null
    var identifierStr: String? = null
    var active: Boolean = false
    var title: CharSequence? = null
    var iconResId: Int? = null
    var badgeNumber: Int? = null
    var hasCross: Boolean = false
    private val binding: ChipBinding

    init {
        // Inflating with this as root adds the layout's views as children, which
        // ChipBinding.bind(this) needs to find them; binding must exist before the setup below
        // touches it.
        LayoutInflater.from(context).inflate(R.layout.chip_view, this)
        binding = ChipBinding.bind(this)

        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        orientation = HORIZONTAL

        binding.btnCenter.apply {
            setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_filter_x_thin_24))
            setColorFilter(ContextCompat.getColor(context, R.color.brand_black))
        }

        // Pill-shaped background for the title
        val drawable =
            ShapeAppearanceModel.builder(context, context.getThemeResourceId(R.attr.shapeAppearancePill), 0)
                .also { builder ->
                    RelativeCornerSize(0.5f).apply {
                        // A relative size of 0.5 makes each corner radius half the shorter side,
                        // so a 40 px tall title gets 20 px corners and fully round ends at any
                        // width.
                        builder.setTopLeftCornerSize(this)
                        builder.setTopRightCornerSize(this)
                        builder.setBottomRightCornerSize(this)
                        builder.setBottomLeftCornerSize(this)
                    }
                }.build().let {
                    // ColorStateList.valueOf gives the fill one color for every view state.
                    MaterialShapeDrawable(it).also { d ->
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.md_theme_light_surfaceVariant)).let { c ->
                            d.setFillColor(c)
                        }
                    }
                }

        binding.txt.apply {
            background = drawable
        }

        binding.btnCenter.setOnClickListener {

            this@ChipView.identifier?.let { id ->
                identifierStr?.let { identifier ->
                    onCloseClick?.invoke(id, identifier)
                }
            }
        }

        setOnClickListener {

            this@ChipView.identifier?.let { id ->
                identifierStr?.let { identifier ->
                    if (hasCross.not()) {
                        onClick?.invoke(id, identifier)
                    }
                }
            }
        }
    }
}
