package pr

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): a list's error row as the tags sheet builds it: the error's title
 * and a button; an auto-height row sizes to its content, else it fills the list's height.
 */
class StateErrorModel_ : EpoxyModel<View>() {
    private var isAutoHeight: Boolean = false
    private var errorTitle: CharSequence? = null
    private var buttonTitle: Int = 0
    private var onButtonClick: View.OnClickListener? = null

    fun isAutoHeight(isAutoHeight: Boolean) = apply { onMutation(); this.isAutoHeight = isAutoHeight }
    fun errorTitle(errorTitle: CharSequence?) = apply { onMutation(); this.errorTitle = errorTitle }
    fun buttonTitle(buttonTitle: Int) = apply { onMutation(); this.buttonTitle = buttonTitle }
    fun onButtonClick(onButtonClick: View.OnClickListener) = apply { onMutation(); this.onButtonClick = onButtonClick }

    override fun getDefaultLayout(): Int = R.layout.model_error_row

    override fun bind(view: View) {
        view.layoutParams?.height =
            if (isAutoHeight) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        view.requireViewById<TextView>(R.id.error_row_message).text = errorTitle
        view.requireViewById<Button>(R.id.error_row_button).apply {
            if (buttonTitle != 0) setText(buttonTitle) else text = null
            setOnClickListener(onButtonClick)
        }
    }

    override fun unbind(view: View) {
        view.requireViewById<Button>(R.id.error_row_button).setOnClickListener(null)
    }
}
