/*
 * Renders the facility at the given index as a 76dp-tall labeled row showing its name, drive-path
 * and foot-path descriptions.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.CityFacility

@Composable
fun GridItemContent(facilities: List<CityFacility>, index: Int) {
    val facility = facilities[index]
    LabeledDetailRow(
        Modifier.height(76.dp),
        facility.name,
        facility.drivePathDescription,
        facility.footPathDescription
    )
}
