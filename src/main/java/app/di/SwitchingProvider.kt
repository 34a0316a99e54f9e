package app.di

import app.di3.AppComponent
import dagger.internal.Preconditions
import dagger.internal.Provider

/** A binding of the app component by its index, as Dagger's switching providers give them: 0, the room repository. */
class SwitchingProvider(private val component: AppComponent, private val id: Int) : Provider<Any> {
    override fun get(): Any = when (id) {
        0 -> Preconditions.checkNotNullFromComponent(component.getSessionStore())
        else -> throw AssertionError(id)
    }
}
