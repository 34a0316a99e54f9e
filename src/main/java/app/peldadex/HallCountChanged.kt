package app.peldadex

import kotlin.math.abs

class HallCountChanged(private val viewModel: BedroomLivingViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        with(viewModel.state.value) {
            // hallCount keeps only the halls beyond the existing hall room areas
            if (p1 != hallAreas.size - 1) {
                // With 3 hall areas, entering 5 stores hallCount = 5 - 3 = 2.
                viewModel.state.value = copy(hallCount = abs(p1 - hallAreas.size))
            }
        }
    }
}
