package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.pdp.PdpSection

/**
 * Shows [GalleryImageScreen] for the given section.
 */
@Composable
fun HostInfoSectionLambda(modifier: Modifier, sectionData: PdpSection) {
    // Modifier and section pass through unchanged; no layout is added here.
    GalleryImageScreen(modifier, sectionData)
}
