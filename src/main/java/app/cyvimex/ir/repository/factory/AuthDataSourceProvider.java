package app.cyvimex.ir.repository.factory;

import app.cyvimex.ir.injection.AppComponent;
import app.cyvimex.ir.repository.api.AuthDataSource;

/**
 * Builds what the sign-in flow keeps: the repository posts each outcome and keeps no request of
 * its own, so there is nothing to drop.
 */
public final class AuthDataSourceProvider {
    private AuthDataSourceProvider() {
    }

    public static AuthDataSource provide(AppComponent component) {
        return () -> {
            // The flow's requests keep nothing between them.
        };
    }
}
