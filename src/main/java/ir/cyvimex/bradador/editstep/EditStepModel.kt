package ir.cyvimex.bradador.editstep

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/** Written (it stands nowhere): a step of the room registration that the summary lists for editing. */
data class EditStepItem(val step: Int, val title: String)

/** Written: who hears a tap on an [EditStepModel]. */
interface EditStepListener {
    fun onEditStepClicked(model: EditStepItem)
}

/** Written (it stands nowhere): a row with the step's title; a tap hands the step to the listener. */
class EditStepModel : EpoxyModel<View>() {
    private var model: EditStepItem? = null
    private var listener: EditStepListener? = null

    fun model(model: EditStepItem) = apply { onMutation(); this.model = model }

    fun listener(listener: EditStepListener) = apply { onMutation(); this.listener = listener }

    override fun getDefaultLayout(): Int = R.layout.room_registration_edit_step

    override fun bind(view: View) {
        val item = model ?: return
        view.requireViewById<TextView>(R.id.tv_edit_step_title).text = item.title
        view.setOnClickListener { listener?.onEditStepClicked(item) }
    }

    override fun unbind(view: View) = view.setOnClickListener(null)

    override fun equals(other: Any?) = other is EditStepModel && super.equals(other) && model == other.model

    override fun hashCode() = 31 * super.hashCode() + model.hashCode()
}
