package app.config;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.IScope;
import io.sentry.ScopeCallback;

import java.util.HashMap;

import booking.BookingStatus;

/**
 * Sentry scope callback that clears the scope's user (on sign-out); also Firebase's transport
 * factory component and two static helpers.
 */
public final class SentryIntegration implements ScopeCallback, ComponentFactory<TransportFactory> {
    /**
     * Returns a fresh single-entry map keyed by the class, for registering one dependency factory.
     */
    public static HashMap createClassMap(Class cls, Factory dependencyFactory) {
        HashMap components = new HashMap();
        components.put(cls, dependencyFactory);
        return components;
    }

    // Null-checks both arguments, reporting them under the given parameter names.
    public static void validateArgs(Number index, BookingStatus status, String statusName, Object deepLinkKind, String sourceInfo) {
        // Unboxing dereferences index, so a null index throws before either named check runs.
        index.intValue();
        Intrinsics.checkNotNullParameter(status, statusName);
        Intrinsics.checkNotNullParameter(deepLinkKind, sourceInfo);
    }

    /** Firebase's transport registrar: the legacy CCT transport factory, its runtime set up on the app's context. */
    @Override
    public TransportFactory create(ComponentContainer container) {
        TransportRuntime.initialize(container.get(Context.class));
        return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
    }

    @Override
    public void run(IScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        scope.setUser(null);
    }
}
