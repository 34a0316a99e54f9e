/*
 * Collects three helpers: a component creator that passes the dependency container to
 * FirebaseInstallationsRegistrar.a, a reader that splits a comma-separated property into a list,
 * and a string resource lookup wrapped in a composer group.
 */
package app.config2;

import app.components.ComponentCreator;
import app.components.DependencyContainer;
import app.resources.StringResources;
import app.ui.UiComposer;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import io.sentry.config.f_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ComponentRegistrarAdapter implements ComponentCreator {
    @Override
    public Object create(DependencyContainer container) {
        return FirebaseInstallationsRegistrar.a(container);
    }

    // Reads a comma-separated property as a list; a missing property gives an empty list.
    public static List<String> readStringList(f_2 properties, String key) {
        String value = properties.a(key);
        return value != null ? Arrays.asList(value.split(",")) : Collections.emptyList();
    }

    /**
     * Looks up resId through resourceComposer while composer has a group keyed by groupKey open,
     * then closes that group with endFlag and returns the string.
     */
    public static String writeFormatted(UiComposer composer, int groupKey, int resId, UiComposer resourceComposer, boolean endFlag) {
        String string;
        composer.startGroup(groupKey);
        string = StringResources.getString(resId, resourceComposer);
        composer.endGroup(endFlag);
        return string;
    }
}
