package app.cyvimex.ir.repository.api;

/** What the sign-in flow keeps while it runs. */
public interface AuthDataSource {
    /** Drops what the flow kept. */
    void clear();
}
