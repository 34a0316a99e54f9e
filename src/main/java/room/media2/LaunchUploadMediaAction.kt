package room.media2

import kotlinx.coroutines.launch

class LaunchUploadMediaAction(
    private val scope: Bg.c_2,
    private val viewModel: Ue.b0_2,
) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.h() }
    }
}
