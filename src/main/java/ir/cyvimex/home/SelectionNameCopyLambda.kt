/*
 * Callback that takes a LinkEntity and passes its link to the fragment's openDeepLink.
 */
package ir.cyvimex.home

import home.screen.HomeScreenItemEntity.LinkEntity

class SelectionNameCopyLambda(
    private val fragment: HomeFragment,
) : Function1<LinkEntity, Unit> {
    override fun invoke(item: LinkEntity) {
        fragment.openDeepLink(item.link)
    }
}
