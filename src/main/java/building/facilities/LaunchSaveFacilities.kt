/*
 * Callback that launches a coroutine to collapse the swipeable state;
 * BuildingFacilitiesBottomSheet passes it as the dialog's close action, and the call returns
 * before collapsing ends.
 */
package building.facilities

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在协程中收起可滑动状态的操作类
 *
 * @param scope 协程作用域
 * @param viewModel 可滑动状态的视图模型
 */
class LaunchSaveFacilities(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : Function0<Unit> {
    /**
     * 启动协程执行收起操作
     */
    override fun invoke() {
        scope.launch {
            viewModel.collapse()
        }
    }
}
