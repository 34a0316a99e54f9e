/*
 * Lazily builds a 20 by 20 dp upset-face vector and caches it in a public field, so later reads of
 * faceUpset reuse it. It has the same outer ring and eyes as the smiling face, but the mouth is
 * flipped into a frown and the fill colour differs. The path is added straight to the root group
 * instead of a nested one.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp


object FaceUpsetIcon {

    @JvmField
    var cachedFaceUpset: ImageVector? = null

    @JvmStatic
    val faceUpset: ImageVector
        get() {
            cachedFaceUpset?.let { return it }

            val builder = ImageVector.Builder("FaceUpset", 20f.dp, 20f.dp, 20f, 20f)

            // Иконка лица с расстроенным ртом
            val fill = SolidColor(Color(0xFFD92D20L))
            val facePath = PathBuilder().moveTo(10f, 18.25f).apply {
                // Внешний круг лица
                curveTo(5.45f, 18.25f, 1.75f, 14.55f, 1.75f, 10f)
                curveTo(1.75f, 5.45f, 5.45f, 1.75f, 10f, 1.75f)
                curveTo(14.55f, 1.75f, 18.25f, 5.45f, 18.25f, 10f)
                curveTo(18.25f, 14.55f, 14.55f, 18.25f, 10f, 18.25f)
                close()

                // Внутренний круг лица
                moveTo(10f, 3.25f)
                // This circle is wound opposite to the outer circle, so under NonZero the face
                // interior stays empty and only the ring is filled.
                curveTo(6.275f, 3.25f, 3.25f, 6.275f, 3.25f, 10f)
                curveTo(3.25f, 13.725f, 6.275f, 16.75f, 10f, 16.75f)
                curveTo(13.725f, 16.75f, 16.75f, 13.725f, 16.75f, 10f)
                curveTo(16.75f, 6.275f, 13.725f, 3.25f, 10f, 3.25f)
                close()

                // Расстроенный рот
                moveTo(13f, 13.5f)
                curveTo(12.775f, 13.5f, 12.55f, 13.4f, 12.4f, 13.2f)
                curveTo(12.383f, 13.183f, 11.45f, 12f, 10f, 12f)
                curveTo(8.55f, 12f, 7.608f, 13.192f, 7.6f, 13.2f)
                curveTo(7.35f, 13.525f, 6.875f, 13.592f, 6.55f, 13.342f)
                curveTo(6.225f, 13.092f, 6.158f, 12.625f, 6.4f, 12.3f)
                curveTo(6.458f, 12.225f, 7.775f, 10.5f, 10f, 10.5f)
                curveTo(12.225f, 10.5f, 13.542f, 12.225f, 13.6f, 12.3f)
                curveTo(13.85f, 12.633f, 13.783f, 13.1f, 13.45f, 13.35f)
                curveTo(13.317f, 13.45f, 13.158f, 13.5f, 13f, 13.5f)
                close()

                // Правый глаз
                moveTo(12.25f, 8.875f)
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
            // No stroke is set, so the stroke width, cap, join and miter have no visible effect.
            builder.addPath(facePath.nodes, pathFillType = PathFillType.NonZero, fill = fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)

            // The result is cached before it is returned, so later reads skip the build.
            cachedFaceUpset = builder.build()
            return cachedFaceUpset!!
        }
}
