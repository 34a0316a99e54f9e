package walletdi

/** The wallet screens' component under the name that the tickets screen gives it. */
typealias WalletComponent = component.WalletComponentImpl
