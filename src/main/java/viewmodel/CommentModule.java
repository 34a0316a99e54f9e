package viewmodel;

import dagger.internal.Provider;

/** The comment screen's module: holds the provider of the listing repository for CommentFactory. */
public final class CommentModule {
    public final Provider<?> sessionProvider;

    public CommentModule(Provider<?> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }
}
