package bankaccount.di;

import android.app.Application;

import L6.d_2;
import L6.f_2;

import app.di3.AppComponent;
import app.di2.ProviderBundle;
import app.di2.ProviderFactory;
import ir.cyvimex.comment.CommentFactory;
import app.mapper.SwitchedProvider;
import app.network.UserInfoProvider;
import app.repository2.ListingRepository2;
import viewmodel.CommentModule;

/**
 * This component builds the comment dependencies from the app-wide component passed in.
 */
public final class CommentComponent implements BankAccountComponent {
    public final AppComponent appComponent;
    public final d_2 commentApi;
    public final d_2 commentService;
    public final SessionProvider sessionProvider;

    public static final class SessionProvider implements f_2 {
        public final AppComponent component;

        public SessionProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get(){
            // The repository is fetched from the component on every call. Nothing is cached in
            // this provider.
            ListingRepository2 repository = this.component.getRepository();

            B3.c_2.h(repository);

            return repository;
        }
    }


    public static final class PreferencesProvider implements f_2 {
        public final AppComponent component;

        public PreferencesProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get(){
            // The value is fetched from the component on every call.
            UserInfoProvider userInfo = this.component.getNavigator();

            B3.c_2.h(userInfo);

            return userInfo;
        }
    }


    public static final class ApplicationProvider implements f_2 {
        public final AppComponent component;

        public ApplicationProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get(){
            // The application is fetched from the component on every call.
            Application application = this.component.getApplication();

            B3.c_2.h(application);

            return application;
        }
    }

    public CommentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

        // This is created first because both commentApi and commentService are built from this
        // same instance.
        this.sessionProvider = new SessionProvider(appComponent);

        CommentModule module = new CommentModule(sessionProvider);

        commentApi = d_2.a(new CommentFactory(module));

        PreferencesProvider preferences = new PreferencesProvider(appComponent);

        ApplicationProvider application = new ApplicationProvider(appComponent);

        SwitchedProvider switched = new SwitchedProvider(application, 2);

        // The session, preferences and switched providers are bundled in this order for the
        // factory.
        this.commentService = d_2.a(new ProviderFactory(new ProviderBundle(sessionProvider, preferences, switched)));
    }
}
