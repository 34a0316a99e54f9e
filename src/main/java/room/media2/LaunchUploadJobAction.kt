package room.media2

import kotlinx.coroutines.launch

class LaunchUploadJobAction(
    private val scope: Bg.c_2,
    private val viewModel: Ue.b0_2,
) : () -> Unit {
    override fun invoke() {
        // Returns at once, and the launched Job is not kept, so it cannot be cancelled here.
        scope.launch { viewModel.j() }
    }
}
