package search.result

import jobs.awaitJob

internal class SetSelectedBoundBoxCoroutine(
    private val viewModel: SearchResultViewModel,
) {
    suspend operator fun invoke() {
        val iterator = viewModel.selectedRooms.listIterator()
        // Every job except the last one: drop cancelled ones, wait on active ones.
        while (iterator.hasNext()) {
            val job = iterator.next()
            // The last job is never removed or awaited.
            if (iterator.hasNext()) {
                if (job.isCancelled) {
                    iterator.remove()
                    continue
                } else if (job.isActive) {
                    awaitJob(job)
                }
            }
        }
        // Even with an empty list, the first page is reloaded after earlier jobs settle.
        viewModel.loadRoomsPage(0)
    }
}
