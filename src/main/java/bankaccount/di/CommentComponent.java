/*
 * Wires the comment screen's dependencies from an AppComponent: the constructor builds every
 * provider once, and inject copies values into a CommentFragment. Three nested Provider classes
 * each fetch one object from the AppComponent on every get and throw through Dagger's
 * Preconditions check when it is null. The comment view-model factory is built from a
 * CommentModule over the repository provider. The rate-and-comment factory combines the
 * repository, user-info and application providers. Both factories are wrapped in InstanceFactory,
 * so each get returns the instance made at construction.
 */
package bankaccount.di;

import android.app.Application;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di3.AppComponent;
import app.di2.ProviderBundle;
import app.di2.ProviderFactory;
import app.di2.RateAndCommentViewModel;
import ir.cyvimex.comment.CommentFactory;
import app.mapper.SwitchedProvider;
import app.network.UserInfoProvider;
import app.repository2.ListingRepository2;
import ir.cyvimex.comment.CommentFragment;
import ir.cyvimex.comment.CommentViewModel;
import viewmodel.CommentModule;

public final class CommentComponent {
    public final AppComponent appComponent;
    /**
     * Holds the single CommentViewModelFactory made in the constructor; inject reads it from here.
     */
    public final Provider<CommentViewModel.CommentViewModelFactory> commentApi;
    public final Provider<RateAndCommentViewModel.Factory> commentService;
    public final SessionProvider sessionProvider;

    /**
     * Returns the ListingRepository2 looked up anew on each get, not cached; a null from the
     * AppComponent throws instead of being returned.
     */
    public static final class SessionProvider implements Provider<Object> {
        public final AppComponent component;

        public SessionProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get(){
            ListingRepository2 repository = this.component.getRepository();

            Preconditions.checkNotNullFromComponent(repository);

            return repository;
        }
    }


    public static final class PreferencesProvider implements Provider<Object> {
        public final AppComponent component;

        public PreferencesProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get(){
            UserInfoProvider userInfo = this.component.getNavigator();

            Preconditions.checkNotNullFromComponent(userInfo);

            return userInfo;
        }
    }


    public static final class ApplicationProvider implements Provider<Object> {
        public final AppComponent component;

        public ApplicationProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get(){
            Application application = this.component.getApplication();

            Preconditions.checkNotNullFromComponent(application);

            return application;
        }
    }

    public CommentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

        // Kept as a field because the same instance feeds both the CommentModule and the
        // ProviderBundle below.
        this.sessionProvider = new SessionProvider(appComponent);

        CommentModule module = new CommentModule(sessionProvider);

        commentApi = InstanceFactory.create(new CommentFactory(module));

        PreferencesProvider preferences = new PreferencesProvider(appComponent);

        ApplicationProvider application = new ApplicationProvider(appComponent);

        SwitchedProvider switched = new SwitchedProvider(application, 2);

        this.commentService = InstanceFactory.create(new ProviderFactory(new ProviderBundle(sessionProvider, preferences, switched)));
    }

    /** Fills the fragment's injected fields, as Dagger's members injector would. */
    public void inject(CommentFragment fragment) {
        fragment.viewModelFactory = commentApi.get();
        // Unlike the view-model factory, this value is fetched from the AppComponent on every
        // inject call, and a null result throws.
        fragment.appOptionsProvider = Preconditions.checkNotNullFromComponent(appComponent.getAuthStore());
    }
}
