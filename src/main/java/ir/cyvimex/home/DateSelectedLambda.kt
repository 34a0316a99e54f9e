/*
 * Callback that takes a home screen item and hands its link to the fragment's openUrl.
 */
package ir.cyvimex.home

import home.screen.HomeScreenItemEntity

class DateSelectedLambda(
    private val fragment: HomeFragment,
) : Function1<HomeScreenItemEntity, Unit> {
    override fun invoke(item: HomeScreenItemEntity) {
        fragment.openUrl(item.link)
    }
}
