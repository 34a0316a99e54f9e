package app.session;

/**
 * Holds the two providers that SessionFactory casts and reads on every create call.
 */
public final class SessionDeps {
    public final L6.f_2 providerA;
    public final L6.f_2 providerB;
    public SessionDeps(L6.f_2 providerA, L6.f_2 providerB) {
        this.providerA = providerA; this.providerB = providerB;
    }
}
