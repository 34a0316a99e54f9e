package providers

import app.di3.AppComponent
import dagger.internal.Preconditions
import dagger.internal.Provider

/** A binding of the app component by its index, as the public profile's component takes them: 1, the rooms repository. */
class ComponentProvider(private val component: AppComponent, private val id: Int) : Provider<Any> {
    override fun get(): Any = when (id) {
        1 -> Preconditions.checkNotNullFromComponent(component.getRepository())
        else -> throw AssertionError(id)
    }
}
