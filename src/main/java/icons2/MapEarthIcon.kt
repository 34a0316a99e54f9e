/*
 * Supplies a 24 by 24 globe with a magnifying glass as a Compose ImageVector, built on the first
 * read and cached in the public field. The getter traces two separate PathBuilders, the globe and
 * the magnifier, and adds each with its own addPath call before building. Each part is therefore
 * filled on its own with the nonzero rule. Both fills take the one local color, so changing it
 * recolors both parts together.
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


public object MapEarthIcon {

    // Built on first access and reused afterwards.
    @JvmField
    public var _mapEarthIcon: ImageVector? = null

    @JvmStatic
    public val getMapEarthIcon: ImageVector
        get() {
            if (_mapEarthIcon != null) {
                return _mapEarthIcon!!
            }
            val builder = ImageVector.Builder("MapEarth", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            // Shared by both SolidColor fills below. Giving the two parts different colors means
            // replacing only one of those fills.
            val color = Color.Black
            val fill = SolidColor(color)
            // The globe is one subpath. The outer rim runs from the upper right (18.99, 5) over
            // the top and left to the bottom (11.99, 21.9), then turns back through a rounded end.
            // The land shape follows, then the inner rim from the top round to (20.08, 12). The
            // lower-right quarter of the rim is never traced, which leaves the gap where the
            // magnifier sits.
            val path = PathBuilder().moveTo(18.99f, 5.0f)
            path.curveTo(17.12f, 3.13f, 14.63f, 2.1f, 11.99f, 2.1f)
            path.curveTo(9.35f, 2.1f, 6.86f, 3.13f, 4.99f, 5.0f)
            path.curveTo(3.12f, 6.87f, 2.09f, 9.36f, 2.09f, 12.0f)
            path.curveTo(2.09f, 14.64f, 3.12f, 17.13f, 4.99f, 19.0f)
            path.curveTo(6.86f, 20.87f, 9.35f, 21.9f, 11.99f, 21.9f)
            path.curveTo(12.49f, 21.9f, 12.89f, 21.5f, 12.89f, 21.0f)
            path.curveTo(12.89f, 20.5f, 12.49f, 20.1f, 11.99f, 20.1f)
            path.curveTo(9.83f, 20.1f, 7.79f, 19.26f, 6.26f, 17.73f)
            path.curveTo(4.73f, 16.2f, 3.89f, 14.16f, 3.89f, 12.0f)
            path.curveTo(3.89f, 9.84f, 4.73f, 7.8f, 6.26f, 6.27f)
            path.curveTo(6.58f, 5.95f, 6.94f, 5.66f, 7.3f, 5.4f)
            path.horizontalLineTo(9.04f)
            path.curveTo(9.59f, 5.4f, 10.13f, 5.62f, 10.53f, 6.02f)
            path.curveTo(10.93f, 6.42f, 11.14f, 6.94f, 11.14f, 7.5f)
            path.curveTo(11.14f, 8.06f, 10.92f, 8.59f, 10.53f, 8.98f)
            path.curveTo(10.14f, 9.37f, 9.6f, 9.6f, 9.04f, 9.6f)
            path.curveTo(8.27f, 9.6f, 7.54f, 9.9f, 6.99f, 10.45f)
            path.curveTo(6.44f, 11.0f, 6.14f, 11.73f, 6.14f, 12.5f)
            path.verticalLineTo(15.0f)
            path.curveTo(6.14f, 15.5f, 6.54f, 15.9f, 7.04f, 15.9f)
            path.curveTo(7.54f, 15.9f, 7.94f, 15.5f, 7.94f, 15.0f)
            path.verticalLineTo(12.5f)
            path.curveTo(7.94f, 12.21f, 8.06f, 11.93f, 8.26f, 11.72f)
            path.curveTo(8.46f, 11.51f, 8.75f, 11.4f, 9.04f, 11.4f)
            path.curveTo(10.07f, 11.4f, 11.07f, 10.98f, 11.8f, 10.26f)
            path.curveTo(12.54f, 9.52f, 12.94f, 8.54f, 12.94f, 7.5f)
            path.curveTo(12.94f, 6.46f, 12.53f, 5.48f, 11.8f, 4.74f)
            path.curveTo(11.49f, 4.43f, 11.12f, 4.19f, 10.73f, 4.0f)
            path.curveTo(11.14f, 3.94f, 11.56f, 3.9f, 11.98f, 3.9f)
            path.curveTo(14.14f, 3.9f, 16.18f, 4.74f, 17.71f, 6.27f)
            path.curveTo(19.24f, 7.8f, 20.08f, 9.84f, 20.08f, 12.0f)
            path.curveTo(20.08f, 12.5f, 20.48f, 12.9f, 20.98f, 12.9f)
            path.curveTo(21.48f, 12.9f, 21.88f, 12.5f, 21.88f, 12.0f)
            path.curveTo(21.88f, 9.36f, 20.85f, 6.87f, 18.98f, 5.0f)
            path.horizontalLineTo(18.99f)
            path.close()
            // Added before the magnifier, so where the two overlap the magnifier paints on top;
            // with equal colors, any overlap simply reads as solid.
            builder.addPath(path.nodes, pathFillType = PathFillType.NonZero, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)

            val magnifierFill = SolidColor(color)
            // The lens rim is a circle of radius 4.4 (19.39 minus 14.99) centred near (14.99, 15),
            // traced right, top, left, bottom. The handle runs from (17.4, 18.68) down to a
            // rounded end at about (21, 21).
            val magnifierPath = PathBuilder().moveTo(18.67f, 17.41f)
            magnifierPath.curveTo(19.14f, 16.7f, 19.39f, 15.87f, 19.39f, 15.0f)
            magnifierPath.curveTo(19.39f, 13.83f, 18.93f, 12.72f, 18.1f, 11.89f)
            magnifierPath.curveTo(17.27f, 11.06f, 16.16f, 10.6f, 14.99f, 10.6f)
            magnifierPath.curveTo(13.82f, 10.6f, 12.7f, 11.07f, 11.88f, 11.89f)
            magnifierPath.curveTo(11.05f, 12.72f, 10.59f, 13.83f, 10.59f, 15.0f)
            magnifierPath.curveTo(10.59f, 16.17f, 11.05f, 17.28f, 11.88f, 18.11f)
            magnifierPath.curveTo(12.7f, 18.93f, 13.83f, 19.4f, 14.99f, 19.4f)
            magnifierPath.curveTo(15.86f, 19.4f, 16.69f, 19.15f, 17.4f, 18.68f)
            magnifierPath.lineTo(19.76f, 21.04f)
            magnifierPath.curveTo(19.94f, 21.22f, 20.17f, 21.3f, 20.4f, 21.3f)
            magnifierPath.curveTo(20.63f, 21.3f, 20.86f, 21.21f, 21.04f, 21.04f)
            magnifierPath.curveTo(21.39f, 20.69f, 21.39f, 20.12f, 21.04f, 19.77f)
            magnifierPath.lineTo(18.68f, 17.41f)
            magnifierPath.horizontalLineTo(18.67f)
            magnifierPath.close()

            // The inner lens circle has radius 2.6 and is traced bottom-left, left, top, right,
            // the opposite turn to the rim. Under NonZero the windings cancel and it shows as a
            // hole, so the lens is a ring 1.8 units wide (4.4 minus 2.6).
            magnifierPath.moveTo(13.15f, 16.84f)
            magnifierPath.curveTo(12.66f, 16.35f, 12.39f, 15.7f, 12.39f, 15.0f)
            magnifierPath.curveTo(12.39f, 14.3f, 12.66f, 13.65f, 13.15f, 13.16f)
            magnifierPath.curveTo(13.63f, 12.68f, 14.3f, 12.4f, 14.99f, 12.4f)
            magnifierPath.curveTo(15.68f, 12.4f, 16.34f, 12.67f, 16.83f, 13.16f)
            magnifierPath.curveTo(17.32f, 13.65f, 17.59f, 14.3f, 17.59f, 15.0f)
            magnifierPath.curveTo(17.59f, 15.7f, 17.32f, 16.34f, 16.83f, 16.83f)
            magnifierPath.curveTo(15.85f, 17.81f, 14.13f, 17.81f, 13.16f, 16.83f)
            magnifierPath.lineTo(13.15f, 16.84f)
            magnifierPath.close()
            builder.addPath(magnifierPath.nodes, pathFillType = PathFillType.NonZero, fill = magnifierFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
            _mapEarthIcon = builder.build()
            return _mapEarthIcon!!
        }
}
