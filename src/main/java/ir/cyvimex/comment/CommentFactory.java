package ir.cyvimex.comment;

import app.repository2.ListingRepository2;
import bankaccount.di.CommentComponent;
import comment.viewmodel.CommentModule;

public final class CommentFactory implements CommentViewModel.CommentViewModelFactory {
    public final CommentModule component;

    public CommentFactory(CommentModule commentModule) {
        this.component = commentModule;
    }

    @Override
    public final CommentViewModel create(Long first, Long second, Long third) {
        // Throws ClassCastException unless sessionProvider is a ListingRepositoryProvider yielding
        // ListingRepository2. The three ids pass through unchanged, nulls included.
        return new CommentViewModel((ListingRepository2) ((CommentComponent.ListingRepositoryProvider) this.component.sessionProvider).get(), first, second, third);
    }
}
