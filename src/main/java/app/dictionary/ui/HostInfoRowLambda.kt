package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.pdp.PdpSection

/**
 * Shows [AmenitiesRow] for the given section.
 */
@Composable
fun HostInfoRowLambda(modifier: Modifier, sectionData: PdpSection) {
    // Modifier and section pass through unchanged; no layout is added here.
    AmenitiesRow(modifier, sectionData)
}
