package app.location

import geo.TileSystem
import tiles.TileProvider

/**
 * Each {z}, {x} and {y} in the template is replaced; other text is kept unchanged.
 */
class TemplateTileLayer(
    val tileUrlTemplate: String,
    minZoom: Int,
    maxZoom: Int,
) : TileProvider(
    "exampletiles",
    minZoom,
    maxZoom,
    512,
    "png",
    emptyArray(),
    null,
) {
    // The zoom level sits in the top six bits of the tile index.
    override fun getTileUrl(tileIndex: Long): String =
        tileUrlTemplate
            .replace("{z}", (tileIndex shr 58).toInt().toString())
            .replace("{x}", TileSystem.getX(tileIndex).toString())
            .replace("{y}", TileSystem.getY(tileIndex).toString())
}
