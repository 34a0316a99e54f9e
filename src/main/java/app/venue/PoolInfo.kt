/*
 * Pool details for a venue. Type and temperature each pair a string with radio options, and the
 * measurements are strings that default to empty.
 */
package app.venue

import app.itemmodels.RadioButtonDataModel

data class PoolInfo(
    val id: Long = 0,
    val type: Pair<String, List<RadioButtonDataModel>> = Pair("", emptyList()),
    val temperature: Pair<String, List<RadioButtonDataModel>> = Pair("", emptyList()),
    val maxDepth: String = "",
    val minDepth: String = "",
    val width: String = "",
    val length: String = "",
    val description: String = ""
)
