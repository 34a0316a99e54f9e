package app.dictionary.ui

import ui.tooltip.TooltipState

/** The header chip's info button: shows its tooltip, or hides it when shown. */
fun toggleTooltip(state: TooltipState) {
    if (state.isVisible.value) state.dismiss() else state.show()
}

/** A click on the header chip's tooltip: keeps it shown. */
fun showTooltip(state: TooltipState) = state.show()
