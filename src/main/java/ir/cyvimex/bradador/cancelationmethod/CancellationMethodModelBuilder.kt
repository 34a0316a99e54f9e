package ir.cyvimex.bradador.cancelationmethod

import android.widget.TextView
import app.ui2.ProgressViewModel
import cancellation.CancellationRules
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import core.Resource
import core.errorMessage
import ir.cyvimex.app.R
import pr.ErrorModel_

/**
 * Written (it stands nowhere): the cancellation method dialog's list for one [resource]: a spinner
 * while the rules load, the error with a retry, or each rule (its title and its terms) that a tap
 * picks.
 */
internal class CancellationMethodModelBuilder(
    private val resource: Resource<List<CancellationRules.CancelRule>>,
    private val dialog: CancellationMethodDialog,
) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        when (resource) {
            is Resource.Loading -> controller.add(ProgressViewModel().apply { id("progress") })
            is Resource.Failure -> controller.add(ErrorModel_().apply {
                id("error")
                fullWidth(true)
                message(errorMessage(resource.error))
                buttonText(R.string.retry_button_text)
                onRetry { dialog.viewModel.load() }
            })
            is Resource.Success -> resource.data.forEach { rule ->
                controller.add(CancellationMethodModel(rule, rule.type == dialog.viewModel.selectedType) {
                    dialog.viewModel.select(rule)
                }.apply { id(rule.id) })
            }
            Resource.Idle -> Unit
        }
    }
}

/** One rule: its title, then each term on a line; a picked rule is marked. */
private class CancellationMethodModel(
    private val rule: CancellationRules.CancelRule,
    private val selected: Boolean,
    private val onClick: () -> Unit,
) : EpoxyModel<TextView>() {
    override fun getDefaultLayout(): Int = R.layout.model_section_text

    override fun bind(view: TextView) {
        val terms = rule.items.orEmpty().map { listOfNotNull(it.title, it.description).joinToString(": ") }
        view.text = (listOf((if (selected) "✓ " else "") + rule.title) + terms).joinToString("\n")
        view.setOnClickListener { onClick() }
    }

    override fun equals(other: Any?): Boolean =
        other is CancellationMethodModel && super.equals(other) && other.rule == rule && other.selected == selected

    override fun hashCode(): Int = (super.hashCode() * 31 + rule.hashCode()) * 31 + selected.hashCode()
}
