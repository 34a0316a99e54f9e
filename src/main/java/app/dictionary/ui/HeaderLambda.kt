/*
 * Stores DetailHeader's three arguments and, when invoked in composition, passes them unchanged to
 * DetailHeader, so the header can be handed around as an object.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.pdp.PdpSection

private class HeaderLambda(
    private val modifier: Modifier,
    private val headerData: PdpSection,
    private val onPlayVideoClick: (Long) -> Unit
) {
    @Composable
    operator fun invoke() {
        DetailHeader(
            modifier = modifier,
            headerData = headerData,
            onPlayVideoClick = onPlayVideoClick
        )
    }
}
