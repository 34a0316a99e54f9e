/*
 * Builds container components registered under VersionInfoComponent. The version is either known
 * up front and wrapped in a ConstantFactory, or computed later from a required Context by a
 * ContextVersionProvider.
 */
package library.version;

import app.di.Component;
import app.di.ConstantFactory;
import app.di.PointModel;

import android.content.Context;

public final class LibraryVersionComponents {

    public interface NameProvider<T> {
        String getVersion(Context context);
    }

    public static Component<?> createVersionComponent(String str, String str2) {
        // LibraryVersion's null check runs here, so a null version fails when the component is
        // built.
        LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        Component.Builder builder = Component.builder(VersionInfoComponent.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion);
        return builder.build();
    }

    public static Component<?> createVersionComponentWithContext(String str, NameProvider<Context> nameProvider) {
        Component.Builder builder = Component.builder(VersionInfoComponent.class);
        builder.type = 1;
        // Declares Context as a required dependency, so the container can supply it to
        // ContextVersionProvider.create.
        builder.add(PointModel.required(Context.class));
        builder.factory = new ContextVersionProvider(str, nameProvider);
        return builder.build();
    }
}
