/*
 * Callback that takes a LinkEntity and passes its link to the fragment's openUrl.
 */
package ir.cyvimex.home

import home.screen.HomeScreenItemEntity.LinkEntity

class SelectionCopyLambda(
    private val fragment: HomeFragment,
) : Function1<LinkEntity, Unit> {
    override fun invoke(item: LinkEntity) {
        fragment.openUrl(item.link)
    }
}
