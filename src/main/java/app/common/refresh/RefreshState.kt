package app.common.refresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable

// Written for app/card/screen/CardScreen, which names it: Material's pull-to-refresh state.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState =
    rememberPullRefreshState(refreshing, onRefresh)
