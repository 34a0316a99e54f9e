package dependency

/** The wallet component's provider under the name that the wallet screen gives it. */
typealias IndexedProvider = di.RepositoryProvider
