package views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.cyvimex.app.R

/** Written (it stands nowhere): the media step's guide: what images the room's page needs. */
class MediaGuideView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : TextView(context, attrs, defStyleAttr) {
    init {
        setText(R.string.s31_f4_media_guide)
    }
}

/** Written (it stands nowhere): a list adapter of one fixed view. */
class SingleViewAdapter(private val view: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        (view.parent as? ViewGroup)?.removeView(view)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}

/** Written (it stands nowhere): a failed load's place: its message and an action button. */
class PlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val title = TextView(context)
    private val action = Button(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(action)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setActionText(text: String) {
        action.text = text
    }

    fun setActionClick(onClick: () -> Unit) = action.setOnClickListener { onClick() }

    fun setFullHeight(full: Boolean) {
        layoutParams = layoutParams?.apply { height = if (full) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    fun show() {
        visibility = VISIBLE
    }
}
