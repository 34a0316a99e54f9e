/*
 * Holds two untyped providers that SessionFactory casts to concrete types on each create call.
 */
package app.session;

import dagger.internal.Provider;

public final class SessionDeps {
    public final Provider providerA;
    public final Provider providerB;
    public SessionDeps(Provider providerA, Provider providerB) {
        this.providerA = providerA; this.providerB = providerB;
    }
}
