package ir.cyvimex.comment;

import app.repository2.ListingRepository2;
import bankaccount.di.CommentComponent;
import viewmodel.CommentModule;

public final class CommentFactory implements CommentViewModel.CommentViewModelFactory {
    public final CommentModule component;

    public CommentFactory(CommentModule commentModule) {
        this.component = commentModule;
    }

    @Override
    public final CommentViewModel create(long first, long second, long third) {
        // Throws ClassCastException unless sessionProvider is the component's SessionProvider
        // yielding ListingRepository2. The three ids pass through unchanged.
        return new CommentViewModel((ListingRepository2) ((CommentComponent.SessionProvider) this.component.sessionProvider).get(), first, second, third);
    }
}
