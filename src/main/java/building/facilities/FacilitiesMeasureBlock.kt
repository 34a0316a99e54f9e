/*
 * Places the children that FacilitiesMeasurePolicy measured, using the Measurer, child list and
 * filled placeable map that the policy hands over.
 */
package building.facilities

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * 布局放置块的实现，负责在布局过程中放置已测量的子组件。
 */
class FacilitiesMeasureBlock(
    private val measurer: Measurer,  // 负责执行布局
    private val measurables: List<Measurable>,  // 可测量对象列表
    private val linkedHashMap: LinkedHashMap<Measurable, Placeable>  // 用于保存测量结果的链式哈希表
) : Function1<Placeable.PlacementScope, Unit> {

    // 调用 Measurer 的 performLayout 方法放置子组件
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer, so it is called with the measurer as
        // receiver.
        with(measurer) {
            scope.performLayout(measurables, linkedHashMap)
        }
    }
}
