/*
 * Builds, on first read, a 24×24 dp black X from one closed outline with rounded arm ends, caches
 * it in icon and returns the cached vector on later reads.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

public object CloseIcon {

	@JvmField
	public var icon: ImageVector? = null

	public val CloseIcon: ImageVector
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			val builder = ImageVector.Builder("Close", 24.0.dp, 24.0.dp, 24.0f, 24.0f)
			val fill = SolidColor(Color.Black)
			// The outline starts at the right corner of the centre crossing and walks around all
			// four arms; the crossing is a small diamond whose corners lie about 1.41 units from
			// (12, 12).
			val path = PathBuilder().apply { moveTo(13.41f, 12.0f); lineTo(20.1f, 5.31f) }
			path.curveTo(20.49f, 4.92f, 20.49f, 4.29f, 20.1f, 3.9f)
			path.curveTo(19.71f, 3.51f, 19.08f, 3.51f, 18.69f, 3.9f)
			path.lineTo(12.0f, 10.59f)
			path.lineTo(5.31f, 3.89f)
			path.curveTo(4.92f, 3.5f, 4.29f, 3.5f, 3.9f, 3.89f)
			path.curveTo(3.51f, 4.28f, 3.51f, 4.91f, 3.9f, 5.3f)
			path.lineTo(10.59f, 11.99f)
			path.lineTo(3.9f, 18.68f)
			path.curveTo(3.51f, 19.07f, 3.51f, 19.7f, 3.9f, 20.09f)
			path.curveTo(4.1f, 20.29f, 4.35f, 20.38f, 4.61f, 20.38f)
			path.curveTo(4.87f, 20.38f, 5.12f, 20.28f, 5.32f, 20.09f)
			path.lineTo(12.01f, 13.4f)
			path.lineTo(18.7f, 20.09f)
			path.curveTo(18.9f, 20.29f, 19.15f, 20.38f, 19.41f, 20.38f)
			path.curveTo(19.67f, 20.38f, 19.92f, 20.28f, 20.12f, 20.09f)
			path.curveTo(20.51f, 19.7f, 20.51f, 19.07f, 20.12f, 18.68f)
			path.lineTo(13.43f, 11.99f)
			path.lineTo(13.41f, 12.0f)
			path.close()
			// Fill type, cap and join are not passed, so the defaults of addPath apply; with
			// stroke null, only the black fill is drawn.
			builder.addPath(path.nodes, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f)
			return builder.build().also { icon = it }
		}
}
