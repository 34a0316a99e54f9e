package talroria

import ui.ExpandableSheet

internal class ResetFacilityCoroutine(
    private val viewModel: ExpandableSheet,
) {
    /**
     * Suspending; callers must launch it in a coroutine to expand the sheet.
     */
    suspend operator fun invoke() {
        viewModel.expand()
    }
}
