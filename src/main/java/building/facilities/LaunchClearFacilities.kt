/*
 * Callback that launches a coroutine in the given scope to expand the swipeable state; invoking it
 * returns at once, before the expansion finishes.
 */
package building.facilities

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在协程中展开可滑动状态的操作类
 * @param scope 协程作用域
 * @param viewModel SwipeableState视图模型
 */
class LaunchClearFacilities(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            viewModel.expand()
        }
    }
}
