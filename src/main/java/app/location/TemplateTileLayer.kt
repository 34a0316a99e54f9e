package app.location

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

/**
 * Each {z}, {x} and {y} in the template is replaced; other text is kept unchanged.
 */
class TemplateTileLayer(
    val tileUrlTemplate: String,
    minZoom: Int,
    maxZoom: Int,
) : OnlineTileSourceBase(
    "exampletiles",
    minZoom,
    maxZoom,
    512,
    "png",
    emptyArray(),
    null,
) {
    // The zoom level sits in the top six bits of the tile index.
    override fun getTileURLString(tileIndex: Long): String =
        tileUrlTemplate
            .replace("{z}", (tileIndex shr 58).toInt().toString())
            .replace("{x}", MapTileIndex.getX(tileIndex).toString())
            .replace("{y}", MapTileIndex.getY(tileIndex).toString())
}
