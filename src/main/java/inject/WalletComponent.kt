package inject

/** The wallet screens' component under the name that the wallet screen gives it. */
typealias WalletComponent = component.WalletComponentImpl
