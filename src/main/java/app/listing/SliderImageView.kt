package app.listing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.imageview.ShapeableImageView

/**
 * One photo of a room row's gallery (SliderImageModel binds its url and click; the model loads the
 * url into it).
 */
class SliderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShapeableImageView(context, attrs, defStyleAttr) {
    var url: String? = null

    var onClick: View.OnClickListener? = null
        set(value) {
            field = value
            setOnClickListener(value)
        }
}
