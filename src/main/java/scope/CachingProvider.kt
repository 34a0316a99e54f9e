package scope

/** The once-made provider under the name that the wallet screen gives it. */
typealias CachingProvider = scoping.ScopedProvider
