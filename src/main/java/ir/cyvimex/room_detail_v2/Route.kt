package ir.cyvimex.room_detail_v2

// Base class to define navigation routes
abstract class Route(val path: String) {
    /**
     * Each argument becomes its own path segment, e.g. MapRoute.instance.buildPath("35.7", "51.4")
     * gives map_screen/35.7/51.4; with no arguments the bare path is returned.
     */
    fun buildPath(vararg args: String): String {
        return buildString {
            append(path)
            args.forEach { append("/$it") }
        }
    }

    // Route with a selected image url argument
    class GalleryRoute(path: String) : Route(path) {
        companion object {
            val routeName = "gallery_screen"
            /**
             * The template must start with the same base name as instance, or built paths will not
             * match it.
             */
            val template = "$routeName/{selected_image_url}"
            val instance = GalleryRoute(routeName)
        }
    }

    // Route with latitude and longitude arguments
    class MapRoute(path: String) : Route(path) {
        companion object {
            val template = "map_screen/{latitude}/{longitude}"
            val instance = MapRoute("map_screen")
        }
    }
}
