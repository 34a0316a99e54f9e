package scoping

import dagger.internal.DoubleCheck
import javax.inject.Provider

/** Written (it stands nowhere): a provider that makes its value once and hands the same one on after. */
object ScopedProvider {
    fun <T : Any> of(provider: Provider<T>): Provider<T> = DoubleCheck.provider(provider)
}
