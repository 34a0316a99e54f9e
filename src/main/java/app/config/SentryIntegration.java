package app.config;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.IScope;
import io.sentry.ScopeCallback;

/** Sentry scope callback that clears the scope's user (on sign-out). */
public final class SentryIntegration implements ScopeCallback {
    @Override
    public void run(IScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        scope.setUser(null);
    }
}
