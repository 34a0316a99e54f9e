/*
 * Turns typed text into suggestion results for a screen to observe. onQueryChanged trims each
 * query and pushes it into a subject. The chain built in the constructor waits for 300 ms of
 * quiet, drops empty and repeated text, and asks the repository for suggestions, keeping only the
 * newest request. Each result is posted to suggestions, and the chain is disposed when the view
 * model is cleared.
 */
package app.cyvimex.ir.ui.main.autocomplete;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.cyvimex.ir.domain.model.Suggestion;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.repository.data.SearchRepository;
import app.cyvimex.ir.utils.LiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AutoCompleteViewModel extends AndroidViewModel {

    public final MutableLiveData<Resource<Suggestion, String>> suggestions;
    public final LiveEvent<Boolean> loadingState;

    private io.reactivex.subjects.PublishSubject<String> querySubject = io.reactivex.subjects.PublishSubject.create();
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
        // Any earlier chain is disposed so only one subscription feeds suggestions; the
        // constructor calls this once, while disposable is still null.
        if (disposable != null) {
            disposable.dispose();
        }

        // Debounced, non-empty, distinct queries switch to the latest suggestion request
        disposable = querySubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(AutoCompleteViewModel::isValidQuery)
                .distinctUntilChanged()
                .switchMap(this::fetchSuggestions)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(suggestions::postValue);
    }

    private static boolean isValidQuery(String q) {return !q.isEmpty();}

    private Observable<Resource<Suggestion, String>> fetchSuggestions(String query) {
        return searchRepository.getSuggestions(query);
    }

    public void onQueryChanged(String query) {
        // Trimming before the subject makes "  " an empty query that the filter drops, and makes
        // "abc " and "abc" the same query for distinctUntilChanged.
        querySubject.onNext(query.trim());
    }

    @Override
    protected void onCleared() {
        // Disposing stops the debounce timer and any running repository request, so nothing is
        // posted after clearing.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onCleared();
    }
}
