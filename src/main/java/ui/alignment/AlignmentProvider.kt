/*
 * A coroutine-context element carrying a bias, keyed by AlignmentProviderFactory.
 */
package ui.alignment

import kotlin.coroutines.CoroutineContext

interface AlignmentProvider: CoroutineContext.Element {
    val bias: Float

    object AlignmentProviderFactory: CoroutineContext.Key<AlignmentProvider>
}
