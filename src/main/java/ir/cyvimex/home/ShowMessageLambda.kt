/*
 * Callback that opens a URL string through IntentHelper, using the fragment's context.
 */
package ir.cyvimex.home

import app.common.IntentHelper

class ShowMessageLambda(
    private val fragment: HomeFragment,
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        IntentHelper.openUrl(fragment.requireContext(), url)
    }
}
