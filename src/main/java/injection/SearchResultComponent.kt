package injection

// The search result screen's graph and its module, as the screen names them: the graph that
// `app.search.filter` wires from the app component (the result view model on the main graph's back
// stack entry, the filter view model's factory) for the screen's saved filter state.

typealias SearchResultComponent = app.search.filter.SearchGraph

typealias SearchResultModule = app.search.filter.ActiveFilterStateProvider
