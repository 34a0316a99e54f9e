package navigation

import android.content.Context
import androidx.navigation.NavDeepLinkRequest
import app.deeplink.RoomDetailDirection
import navigation2.SourceScreen

/** Written (it stands nowhere): the older explore tab's way to a room's page, by its link. */
class HotelNavigation(private val args: Args) {
    data class Args(val id: Long)

    fun toRequest(context: Context): NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
        RoomDetailDirection(RoomDetailDirection.RoomDetailArg(args.id, sourceScreen = SourceScreen.unspecified))
            .toUri(context)
    ).build()
}
