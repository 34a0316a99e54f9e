package app.config;

import app.di.ComponentContainer;

import app.di.ComponentFactory;

import com.google.firebase.datatransport.TransportRegistrar;

import intrinsics.Intrinsics;

import io.sentry.ScopeCallback;
import io.sentry.T_2;

import java.util.HashMap;

import factories.DependencyFactory;

import navigation.DeepLinkKind;

import booking.BookingStatus;

public final class SentryIntegration implements ScopeCallback, ComponentFactory {
    /**
     * Returns a fresh single-entry map keyed by the class, for registering one dependency factory.
     */
    public static HashMap createClassMap(Class cls, DependencyFactory dependencyFactory) {
        HashMap components = new HashMap();
        components.put(cls, dependencyFactory);
        return components;
    }

    // Null-checks both arguments, reporting them under the given parameter names.
    public static void validateArgs(Number index, BookingStatus status, String statusName, DeepLinkKind deepLinkKind, String sourceInfo) {
        // Unboxing dereferences index, so a null index throws before either named check runs.
        index.intValue();
        Intrinsics.f(status, statusName);
        Intrinsics.f(deepLinkKind, sourceInfo);
    }

    @Override
    public Object create(ComponentContainer container) {
        return TransportRegistrar.a(container);
    }

    @Override
    public void run(T_2 scope) {
        Intrinsics.f(scope, "scope");
        scope.i(null);
    }
}
