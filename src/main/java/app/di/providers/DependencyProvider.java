package app.di.providers;

import L6.f_2;

import di.AppDependencies;

public final class DependencyProvider implements f_2 {
    public final AppDependencies dependencies;

    public DependencyProvider(AppDependencies component) {
        this.dependencies = component;
    }

    @Override
    public final Object get() {
        return this.dependencies.getSessionStore();
    }

}
