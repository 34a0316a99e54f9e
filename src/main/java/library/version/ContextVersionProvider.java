/*
 * Builds a LibraryVersion on demand. The name is fixed at construction, while the version comes
 * from the NameProvider applied to the Context fetched from the container when create runs.
 */
package library.version;

import app.di.ComponentContainer;
import app.di.InstanceFactory;

import android.content.Context;

public final class ContextVersionProvider implements InstanceFactory {
    public final String name;
    public final LibraryVersionComponents.NameProvider provider;

    public ContextVersionProvider(String str, LibraryVersionComponents.NameProvider nameProvider) {
        this.name = str;
        this.provider = nameProvider;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // A null version from the provider makes the LibraryVersion constructor throw
        // NullPointerException.
        return new LibraryVersion(this.name, this.provider.getVersion((Context) componentContainer.get(Context.class)));
    }
}
