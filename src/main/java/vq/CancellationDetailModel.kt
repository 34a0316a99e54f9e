package vq

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the rules sheet's cancellation policy: its title, then each of the
 * policy's texts that is there, one a line.
 */
class CancellationDetailModel : EpoxyModel<TextView>() {
    private var titleRes: Int = 0
    private var header: String? = null
    private var description: String? = null
    private var fullPolicy: String? = null
    private var earlyCheckout: String? = null
    private var lanroLio: String? = null
    private var note: String? = null

    fun titleRes(titleRes: Int) = apply { onMutation(); this.titleRes = titleRes }
    fun header(header: String?) = apply { onMutation(); this.header = header }
    fun description(description: String?) = apply { onMutation(); this.description = description }
    fun fullPolicy(fullPolicy: String?) = apply { onMutation(); this.fullPolicy = fullPolicy }
    fun earlyCheckout(earlyCheckout: String?) = apply { onMutation(); this.earlyCheckout = earlyCheckout }
    fun lanroLio(lanroLio: String?) = apply { onMutation(); this.lanroLio = lanroLio }
    fun note(note: String?) = apply { onMutation(); this.note = note }

    override fun getDefaultLayout(): Int = R.layout.model_cancellation_detail

    override fun bind(view: TextView) {
        val title = if (titleRes != 0) view.context.getString(titleRes) else null
        view.text = listOf(title, header, description, fullPolicy, earlyCheckout, lanroLio, note)
            .filterNot { it.isNullOrBlank() }
            .joinToString("\n")
    }
}
