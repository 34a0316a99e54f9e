package module

/** The wallet component's provider under the names that the wallet screens give it. */
typealias ServiceProvider = di.RepositoryProvider
typealias ApiProvider = di.RepositoryProvider
