/*
 * Immutable holder for three providers that ProviderFactory reads each time it builds a
 * RateAndCommentViewModel.
 */
package app.di2;

import app.mapper.SwitchedProvider;
import bankaccount.di.CommentComponent;

public final class ProviderBundle {
    public final CommentComponent.SessionProvider bindingProvider;
    /**
     * Holds the PreferencesProvider argument; ProviderFactory casts what it yields to
     * UserInfoProvider.
     */
    public final CommentComponent.PreferencesProvider sessionProvider;
    public final SwitchedProvider clockProvider;

    public ProviderBundle(CommentComponent.SessionProvider sessionProvider, CommentComponent.PreferencesProvider preferencesProvider, SwitchedProvider switchedProvider) {
        this.bindingProvider = sessionProvider;
        this.sessionProvider = preferencesProvider;
        this.clockProvider = switchedProvider;
    }
}
