/*
 * Supplies a small five-pointed star with rounded tips as a Compose ImageVector, built from one
 * filled outline on the first call and cached in the public field. Unlike the property getters
 * beside it, this is a function, so callers write getRoundedCornerStarIcon(). Every call after the
 * first returns that same stored instance.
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


public object RoundedCornerStarIcon {

    // Built on first access and reused afterwards.
    @JvmField
    public var _roundedCornerStarIcon: ImageVector? = null

    @JvmStatic
    public fun getRoundedCornerStarIcon(): ImageVector {
        if (_roundedCornerStarIcon != null) {
            return _roundedCornerStarIcon!!
        }
        // The 11 by 10 dp default size over an 11 by 10 viewport makes one unit one dp and the
        // drawing slightly wider than tall.
        val builder = ImageVector.Builder("RoundedCornerStar", 11.0f.dp, 10.0f.dp, 11.0f, 10.0f)
        // A fixed color value, where the other icons use Color.Black.
        val fill = SolidColor(Color(0xFF48484E))
        // The outline starts at the lower-left tip near (3.06, 9.67) and goes round through the
        // left point near x 0.7, the top near (5.5, 0.33), the right point near x 10.3 and the
        // lower-right tip near (8.02, 9.65). Each tip is a few short curves, and the inner corners
        // are straight lineTo joins such as (3.703, 2.898).
        val path = PathBuilder().moveTo(3.061f, 9.6667f)
        path.curveTo(3.061f, 9.6667f, 3.0195f, 9.6667f, 2.9988f, 9.6667f)
        path.curveTo(2.8331f, 9.6528f, 2.6744f, 9.5971f, 2.5432f, 9.4998f)
        path.curveTo(2.4121f, 9.4024f, 2.3085f, 9.2702f, 2.2464f, 9.1172f)
        path.curveTo(2.1842f, 8.9641f, 2.1635f, 8.7972f, 2.1981f, 8.6302f)
        path.lineTo(2.5846f, 6.3556f)
        path.lineTo(0.9347f, 4.7418f)
        path.curveTo(0.8174f, 4.6235f, 0.7346f, 4.4775f, 0.6931f, 4.3175f)
        path.curveTo(0.6517f, 4.1575f, 0.6586f, 3.9905f, 0.7138f, 3.8375f)
        path.curveTo(0.7622f, 3.6845f, 0.8519f, 3.5454f, 0.9831f, 3.4341f)
        path.curveTo(1.1142f, 3.3228f, 1.2592f, 3.2601f, 1.4249f, 3.2323f)
        path.lineTo(3.703f, 2.8984f)
        path.lineTo(4.7178f, 0.8255f)
        path.curveTo(4.7937f, 0.6794f, 4.9041f, 0.5542f, 5.0422f, 0.4638f)
        path.curveTo(5.3252f, 0.2899f, 5.6842f, 0.2899f, 5.9672f, 0.4638f)
        path.curveTo(6.1122f, 0.5542f, 6.2227f, 0.6794f, 6.2917f, 0.8255f)
        path.lineTo(7.3134f, 2.8984f)
        path.lineTo(9.5846f, 3.2323f)
        path.curveTo(9.7434f, 3.2532f, 9.8952f, 3.3228f, 10.0195f, 3.4271f)
        path.curveTo(10.1437f, 3.5314f, 10.2404f, 3.6706f, 10.2887f, 3.8305f)
        path.curveTo(10.3439f, 3.9905f, 10.3439f, 4.1575f, 10.3094f, 4.3175f)
        path.curveTo(10.268f, 4.4775f, 10.1852f, 4.6235f, 10.0678f, 4.7348f)
        path.lineTo(8.4248f, 6.3417f)
        path.lineTo(8.8114f, 8.6163f)
        path.curveTo(8.839f, 8.7763f, 8.8183f, 8.9433f, 8.7631f, 9.0963f)
        path.curveTo(8.7009f, 9.2493f, 8.5974f, 9.3815f, 8.4662f, 9.4789f)
        path.curveTo(8.3351f, 9.5763f, 8.1763f, 9.6319f, 8.0175f, 9.6458f)
        path.curveTo(7.8519f, 9.6597f, 7.6862f, 9.625f, 7.5412f, 9.5415f)
        path.lineTo(5.5116f, 8.4633f)
        path.lineTo(3.4752f, 9.5415f)
        path.curveTo(3.3509f, 9.6111f, 3.2059f, 9.6458f, 3.0679f, 9.6458f)
        path.lineTo(3.061f, 9.6667f)
        path.close()
        // Stroke is null, so width 0, the Miter join and miter limit 4 do not alter the result;
        // only the nonzero fill shows.
        builder.addPath(path.nodes, pathFillType = PathFillType.NonZero, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
        _roundedCornerStarIcon = builder.build()

        return _roundedCornerStarIcon!!
    }
}
