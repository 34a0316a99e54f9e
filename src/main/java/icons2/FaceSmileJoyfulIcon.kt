/*
 * Lazily builds a 20 by 20 dp smiling-face vector and keeps it in a field, so later reads of
 * faceSmileJoyful reuse it. Every shape sits in one path inside one group: an outer circle, an
 * inner circle wound the other way, the mouth and two eyes. All of them share one fill colour
 * under the NonZero rule.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp


object FaceSmileJoyfulIcon {

    @JvmField
    var cachedFaceSmileJoyful: ImageVector? = null

    @JvmStatic
    val faceSmileJoyful: ImageVector
        get() {
            cachedFaceSmileJoyful?.let { return it }

            // The viewport is 20 units drawn at 20 dp, so one path unit equals one dp.
            val builder = ImageVector.Builder("FaceSmileJoyful", 20f.dp, 20f.dp, 20f, 20f)

            // Группа без трансформаций и обрезки
            builder.addGroup("", 0f, 0f, 0f, 1f, 1f, 0f, 0f, EmptyPath)

            // Иконка лица с улыбкой
            val fill = SolidColor(Color(0xFF079455L))
            val facePath = PathBuilder().moveTo(10f, 18.25f).apply {
                // Внешний круг лица
                curveTo(5.45f, 18.25f, 1.75f, 14.55f, 1.75f, 10f)
                curveTo(1.75f, 5.45f, 5.45f, 1.75f, 10f, 1.75f)
                curveTo(14.55f, 1.75f, 18.25f, 5.45f, 18.25f, 10f)
                curveTo(18.25f, 14.55f, 14.55f, 18.25f, 10f, 18.25f)
                close()

                // Внутренний круг лица (вырез)
                moveTo(10f, 3.25f)
                // This circle is wound top, left, bottom, right, opposite to the outer circle.
                // NonZero therefore cancels the fill inside it and leaves a 1.5 unit ring between
                // radius 6.75 and 8.25.
                curveTo(6.275f, 3.25f, 3.25f, 6.275f, 3.25f, 10f)
                curveTo(3.25f, 13.725f, 6.275f, 16.75f, 10f, 16.75f)
                curveTo(13.725f, 16.75f, 16.75f, 13.725f, 16.75f, 10f)
                curveTo(16.75f, 6.275f, 13.725f, 3.25f, 10f, 3.25f)
                close()

                // Рот (улыбка)
                moveTo(10f, 13.5f)
                // The mouth is a closed band whose outer edge dips to y 13.5 and inner edge to y
                // 12 at the centre, so the smile is 1.5 units thick. It is wound like the outer
                // circle, so it is filled.
                curveTo(7.775f, 13.5f, 6.458f, 11.775f, 6.4f, 11.7f)
                curveTo(6.15f, 11.367f, 6.217f, 10.9f, 6.55f, 10.65f)
                curveTo(6.883f, 10.4f, 7.35f, 10.467f, 7.6f, 10.8f)
                curveTo(7.6f, 10.808f, 8.542f, 12f, 10f, 12f)
                curveTo(11.458f, 12f, 12.392f, 10.808f, 12.4f, 10.8f)
                curveTo(12.65f, 10.475f, 13.125f, 10.408f, 13.45f, 10.658f)
                curveTo(13.775f, 10.908f, 13.842f, 11.375f, 13.6f, 11.7f)
                curveTo(13.542f, 11.775f, 12.225f, 13.5f, 10f, 13.5f)
                close()

                // Правый глаз
                moveTo(12.25f, 8.875f)
                // The eye is a circle of radius 1.125 around (12.25, 7.75), wound like the outer
                // circle, so it is filled inside the hollow face.
                curveTo(11.633f, 8.875f, 11.125f, 8.367f, 11.125f, 7.75f)
                curveTo(11.125f, 7.133f, 11.633f, 6.625f, 12.25f, 6.625f)
                curveTo(12.867f, 6.625f, 13.375f, 7.133f, 13.375f, 7.75f)
                curveTo(13.375f, 8.367f, 12.867f, 8.875f, 12.25f, 8.875f)
                close()

                // Левый глаз
                moveTo(7.75f, 8.875f)
                curveTo(7.133f, 8.875f, 6.625f, 8.367f, 6.625f, 7.75f)
                curveTo(6.625f, 7.133f, 7.133f, 6.625f, 7.75f, 6.625f)
                curveTo(8.367f, 6.625f, 8.875f, 7.133f, 8.875f, 7.75f)
                curveTo(8.875f, 8.367f, 8.367f, 8.875f, 7.75f, 8.875f)
                close()
            }
            builder.addPath(facePath.nodes, pathFillType = PathFillType.NonZero, fill = fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)
            // Closes the group opened before the path was added, so the path belongs to that
            // group.
            builder.clearGroup()

            cachedFaceSmileJoyful = builder.build()
            return cachedFaceSmileJoyful!!
        }
}
