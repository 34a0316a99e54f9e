package tiles

import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory

/** Written (it stands nowhere): the map tiles that the room's map draws, osmdroid's default. */
object TileSources {
    val DEFAULT: ITileSource = TileSourceFactory.DEFAULT_TILE_SOURCE
}
