package app.shared2

import app.deeplink.BookingDirection
import app.deeplink.CommentDirection
import app.deeplink.ConversationDirection
import app.deeplink.PlpScreen
import app.deeplink.RoomDetailDirection
import app.deeplink.WalletDeepLink
import navigation2.DeepLinkMapper

/**
 * The navigation part of the app's graph: one deep-link mapper with a parser for each kind of link
 * the app opens, built on first use and then reused.
 */
class NavigationComponent : ResultProvider {
    private val deepLinkMapper by lazy {
        DeepLinkMapper(
            setOf(
                RoomDetailDirection.RoomDetailDirectionParser(),
                BookingDirection.BookingDirectionParser(),
                CommentDirection.CommentDirectionParser(),
                ConversationDirection.ConversationDirectionParser(),
                WalletDeepLink.WalletDeepLinkParser(),
                PlpScreen.PlpScreenParser(),
            )
        )
    }

    override fun getResult(): DeepLinkMapper = deepLinkMapper
}
