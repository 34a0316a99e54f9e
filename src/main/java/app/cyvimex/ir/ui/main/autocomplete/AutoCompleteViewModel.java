package app.cyvimex.ir.ui.main.autocomplete;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import app.cyvimex.ir.domain.model.Suggestion;
import app.cyvimex.ir.repository.data.Resource;
import app.cyvimex.ir.repository.data.SearchRepository;
import app.cyvimex.ir.utils.LiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.h_2;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Suggestions for typed text; only trimmed, non-empty queries reach the repository.
 */
public class AutoCompleteViewModel extends AndroidViewModel {

    public final MutableLiveData<Resource<Suggestion, String>> suggestions;
    public final LiveEvent<Boolean> loadingState;

    private io.reactivex.h.a_2<String> querySubject = io.reactivex.h.a_2.h();
    private SearchRepository searchRepository;
    private Disposable disposable;

    public AutoCompleteViewModel(Application application, SearchRepository repository) {
        super(application);
        this.searchRepository = repository;
        suggestions = new MutableLiveData<>();
        loadingState = new LiveEvent<>();
        subscribeToQuery();
    }

    private void subscribeToQuery() {
        // Drops any earlier pipeline, so repeated calls never leave two streams feeding
        // suggestions.
        if (disposable != null) {
            disposable.dispose();
        }

        // Debounced, non-empty, distinct queries switch to the latest suggestion request
        disposable = querySubject
                .a(300, TimeUnit.MILLISECONDS)
                .a(AutoCompleteViewModel::isValidQuery)
                .d()
                .d(this::fetchSuggestions)

                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())

                .a(suggestions::a);
    }

    /**
     * Runs after trimming, so whitespace-only input never triggers a request.
     */
    private static boolean isValidQuery(String q) {return !q.isEmpty();}

    private h_2 fetchSuggestions(String query) {
        return searchRepository.a(query);
    }

    /**
     * Trimming here means "rome " and "rome" enter the stream as the same value.
     */
    public void onQueryChanged(String query) {
        querySubject.a(query.trim());
    }
}
