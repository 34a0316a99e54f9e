/*
 * Constraint block that puts an element's start just past the parent's end edge and its top
 * directly below the referenced element, leaving all other edges unset.
 */
package building.facilities

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// 定义 LayoutConstraintBlock 类，用于创建一个约束块
class LayoutConstraintBlock(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // 将约束的起点链接到父容器的末端
        val parentEnd = constrainAs.parent.end
        constrainAs.start.linkTo(parentEnd)

        // 将约束的顶部链接到引用的底部
        constrainAs.top.linkTo(this.reference.bottom)
    }
}
