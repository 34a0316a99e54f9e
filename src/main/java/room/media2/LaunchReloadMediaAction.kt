package room.media2

import kotlinx.coroutines.launch

class LaunchReloadMediaAction(
    private val scope: Bg.c_2,
    private val viewModel: Ue.b0_2,
) : () -> Unit {
    override fun invoke() {
        // Returns at once. h() runs later in the launched coroutine.
        scope.launch { viewModel.h() }
    }
}
