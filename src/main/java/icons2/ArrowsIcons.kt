package icons2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPath

/**
 * The open and closed marks of a dropdown (written for app/calendar2's late-checkout form, which
 * names them): the chevron pointing down, and the same chevron turned half a circle to point up.
 */
val ArrowsDownIcon: ImageVector
    get() = ChevronDownIcon.ChevronDownIcon

val ArrowsUpIcon: ImageVector by lazy {
    val down = ChevronDownIcon.ChevronDownIcon
    val builder = ImageVector.Builder("Arrows-up", down.defaultWidth, down.defaultHeight, down.viewportWidth, down.viewportHeight)
    builder.addGroup(rotate = 180f, pivotX = down.viewportWidth / 2, pivotY = down.viewportHeight / 2)
    down.root.filterIsInstance<VectorPath>().forEach { path ->
        builder.addPath(
            path.pathData, path.pathFillType, path.name, path.fill, path.fillAlpha, path.stroke, path.strokeAlpha,
            path.strokeLineWidth, path.strokeLineCap, path.strokeLineJoin, path.strokeLineMiter,
        )
    }
    builder.clearGroup()
    builder.build()
}
