package walletproviders

/** The wallet component's provider under the name that the tickets screen gives it. */
typealias WalletProviderFactory = di.RepositoryProvider
