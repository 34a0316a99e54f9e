/*
 * Measures a constraint layout's children by handing them to a Measurer with a fixed
 * ConstraintSet, then returns a layout of the Measurer's reported size whose placement
 * FacilitiesMeasureBlock performs. The measure pass fills a fresh placeable map that the placement
 * block later reads, so placement depends on this pass having run first. Two states are read
 * during measure, so a change to either schedules a new measurement.
 */
package building.facilities

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

/**
 * 自定义的测量策略实现，用于在 `FacilitiesMeasurePolicy` 中进行布局测量。
 * 该策略通过 Measurer 按约束集测量子组件并完成布局。
 *
 * @param measuredState 测量状态，读取它使内容变化时重新测量。
 * @param measurer 负责按约束集执行测量和布局。
 * @param constraintSet 组件之间的约束集，用于布局约束设置。
 * @param selectedState 在测量中读取的状态，其变化会触发重新测量。
 */
class FacilitiesMeasurePolicy(
    val measuredState: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSet,
    val selectedState: MutableState<*>
) : MeasurePolicy {

    // 执行测量逻辑，根据传入的测量参数对子组件进行布局测量
    override fun MeasureScope.measure(
        measurables: List<Measurable>,  // 被测量的可测量对象列表
        constraints: Constraints         // 测量的约束条件
    ): MeasureResult {
        // 在测量之前读取状态
        val measuredState = measuredState.value  // 获取当前的测量状态
        // A new map for each pass keeps placeables from an earlier measurement out of this
        // placement.
        val linkedHashMap = LinkedHashMap<Measurable, Placeable>()  // 存储测量的结果

        // 通过 Measurer 按约束集进行布局测量，存储测量结果到linkedHashMap
        val measure = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            linkedHashMap
        )

        // 读取状态，使其变化时重新测量
        val selected = selectedState.value
        // The block holds this same map, so it places exactly what this pass measured.
        val placementBlock = FacilitiesMeasureBlock(measurer, measurables, linkedHashMap)

        // 根据测量的结果计算布局的宽度和高度
        return layout(
            measure.width,  // 宽度
            measure.height,  // 高度
            emptyMap(),  // 无对齐线
            placementBlock  // 放置块
        )
    }
}
