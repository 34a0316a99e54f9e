/*
 * Checks the dependency injection providers. Lazy and ScopedProvider must compute their value once
 * and then null out their source. A scoped provider must detect a recursive get that yields a
 * different object. MultibindingProvider must build its set once from all its contributions and
 * hand it out read-only.
 */
package app

import app.di.Lazy
import app.di.MultibindingProvider
import app.di.scope.ScopedProvider
import app.di.scope.ScopedProviderSource
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ProvidersTest {

    @Test
    fun lazyAndScopedProvidersComputeOnceAndDropTheirSource() {
        var calls = 0
        // Each provider call bumps calls, so reading 1 on both gets proves the provider ran once,
        // and the initializer is null afterwards.
        val lazy = Lazy(Provider { ++calls })
        assertEquals(1, lazy.get())
        assertEquals(1, lazy.get())
        assertNull(lazy.initializer)

        // The cast to the concrete type reaches its provider field, which is null after the first
        // get.
        val scoped = ScopedProvider.of(ScopedProviderSource { Any() }) as ScopedProvider<*>
        val first = scoped.get()
        assertSame(first, scoped.get())
        assertNull(scoped.provider)
    }

    @Test
    fun scopedProviderRefusesARecursiveCallThatReturnsSomethingElse() {
        lateinit var scoped: ScopedProvider<*>
        var depth = 0
        // The first get recurses into get, and the inner call returns inner. The outer call then
        // returns inner!, which differs from the inner call's value, so the outer get throws.
        scoped = ScopedProvider.of(ScopedProviderSource { if (depth++ == 0) scoped.get().toString() + "!" else "inner" }) as ScopedProvider<*>
        val error = assertThrows(IllegalStateException::class.java) { scoped.get() }
        assertEquals(true, error.message!!.contains("circular dependency"))
    }

    @Test
    fun multibindingCollectsEachContributionOnceIntoAReadOnlySet() {
        var calls = 0
        val set = MultibindingProvider<String>(0)
        // Only the first contribution counts its calls.
        set.providers = setOf(Provider { calls++; "a" }, Provider { "b" })
        @Suppress("UNCHECKED_CAST")
        val values = set.get() as MutableSet<String>
        // A second get does not call the contributions again, so calls stays 1.
        set.get()
        assertEquals(setOf("a", "b"), values)
        assertEquals(1, calls)
        // The cast to MutableSet compiles, but the set rejects additions.
        assertThrows(UnsupportedOperationException::class.java) { values.add("c") }
    }
}
