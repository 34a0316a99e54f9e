/*
 * Function object that makes the given fragment navigate up when invoked.
 */
package ir.cyvimex.video_player

import app.ui.scope.navigator

class NavigateUpAction(
    private val fragment: WebViewVideoPlayerFragment
) : () -> Unit {

    override fun invoke() {
        fragment.navigator().navigateUp()
    }
}
