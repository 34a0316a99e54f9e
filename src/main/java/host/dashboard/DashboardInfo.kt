/*
 * A plain holder of four completion percentages: finance, further, personal and total info.
 */
package host.dashboard

data class DashboardInfo(
    val financeInfoCompletePercentage: Int,
    val furtherInfoCompletePercentage: Int,
    val personalInfoCompletePercentage: Int,
    val totalInfoCompletePercentage: Int
)
