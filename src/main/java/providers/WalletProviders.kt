package providers

/** The wallet component's provider under the names that the tickets screen gives it. */
typealias ViewModelModule = di.RepositoryProvider
typealias WithdrawProviderFactory = di.RepositoryProvider
