/*
 * Copies a registrar's components into a new list in the same order. Each named component is
 * replaced by a copy whose factory is a TracedComponent, so its creation runs inside a trace
 * section named after it. Unnamed components are added unchanged.
 */
package app.tracing;

import app.di.Component;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentListBuilder {
    public final List<Component<?>> wrapComponents(ComponentRegistrar registrar) {
        List<Component<?>> wrapped = new ArrayList<>();
        for (Component<?> registered : registrar.getComponents()) {
            Component<?> component;
            String name = registered.name;
            if (name != null) {
                TracedComponent traced = new TracedComponent(name, registered);
                component = new Component<>(name, registered.interfaces, registered.dependencies, registered.type, registered.instantiation, traced, registered.publishedEvents);
            } else {
                component = registered;
            }
            wrapped.add(component);
        }
        return wrapped;
    }
}
