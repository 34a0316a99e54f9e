/*
 * Holds dashboard screen state; a null field means no result has been stored for that request yet.
 */
package app.dashboard.compose

import app.common.result.Result2
import host.dashboard.DashboardInfo
import host.dashboard.HostBookingsSummary

data class DashboardState(
    val roomsSummary: Result2<HostBookingsSummary>? = null,
    val dashboardInfo: Result2<DashboardInfo>? = null,
)
