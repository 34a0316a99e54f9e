package app.shared2

import navigation2.DeepLinkMapper

/** Gives the app's deep-link mapper (a link's URL to the app's own Direction). */
interface ResultProvider {
    fun getResult(): DeepLinkMapper
}
