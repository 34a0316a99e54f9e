/*
 * Composable entry point that passes the modifier and section straight to ListSections.section for
 * rendering.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.pdp.PdpSection

@Composable
fun ItemsSectionContent(modifier: Modifier, section: PdpSection) {
    ListSections.section(modifier, section)
}
