package app.common.lastsecond

import app.common.core.state.LoadState
import app.common.data.model.LastSecondData
import core.app.util.event.Event

/** Written (it stands nowhere): the list's state: what it loaded, and a reload's failure to show once. */
data class LastSecondViewState(
    @JvmField val loadState: LoadState<LastSecondData>,
    @JvmField val event: Event<LoadState<LastSecondData>>? = null,
)
