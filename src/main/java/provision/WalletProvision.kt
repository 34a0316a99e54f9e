package provision

/** The wallet component's provider under the names that the wallet screen gives it. */
typealias SwitchingProvider = di.RepositoryProvider
typealias DelegatingProvider = di.RepositoryProvider
