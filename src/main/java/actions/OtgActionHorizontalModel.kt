package actions

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.StringRes

/** Two side-by-side actions of a screen's bottom bar: each its label, its click and whether it loads. */
data class OtgActionHorizontalModel(val first: ActionModel, val second: ActionModel) {
    data class ActionModel(val action: () -> Unit, @StringRes val label: Int, val isLoading: Boolean)
}

/** The bottom bar of [OtgActionHorizontalModel]: two buttons, drawn from [model] on [refresh]. */
class OtgActionHorizontalView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val firstButton = Button(context)
    private val secondButton = Button(context)
    var model: OtgActionHorizontalModel? = null

    init {
        orientation = HORIZONTAL
        addView(firstButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(secondButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun refresh() {
        val model = model ?: return
        bind(firstButton, model.first)
        bind(secondButton, model.second)
    }

    private fun bind(button: Button, action: OtgActionHorizontalModel.ActionModel) {
        button.setText(action.label)
        button.isEnabled = !action.isLoading
        button.setOnClickListener { action.action() }
    }
}
