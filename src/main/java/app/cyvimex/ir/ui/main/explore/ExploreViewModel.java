/*
 * Exposes explore-screen state taken from two repositories and forwards room actions.
 * exploreResults is the search repository's own LiveData, so refresh() only asks that repository
 * to reload and new results reach observers through the same object. exploreFilter likewise comes
 * from the BookingApi, which also handles favorite toggles. Opening a room starts the details
 * screen.
 */
package app.cyvimex.ir.ui.main.explore;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import android.content.Context;

import app.cyvimex.ir.domain.model.City;
import app.cyvimex.ir.domain.model.ExploreRoom;
import app.cyvimex.ir.domain.model.RoomFilter;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.api.BookingApi;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.repository.data.SearchRepository;
import app.cyvimex.ir.ui.common.RoomActions;
import app.cyvimex.ir.ui.roomdetails.RoomDetailsActivity;

import java.util.List;

public class ExploreViewModel extends AndroidViewModel implements RoomActions {

    public final MutableLiveData<Resource<List<ExploreRoom>, ErrorInfo>> exploreResults;
    public final MutableLiveData<RoomFilter> exploreFilter;
    public final MutableLiveData<List<City>> cities;

    private SearchRepository exploreRepository;
    private BookingApi favoriteRepository;

    public ExploreViewModel(Application application, SearchRepository exploreRepository, BookingApi favoriteRepository) {
        super(application);
        this.exploreRepository = exploreRepository;
        exploreResults = this.exploreRepository.getExploreResults();
        this.favoriteRepository = favoriteRepository;
        exploreFilter = favoriteRepository.getFilter();
        // cities starts with no value and is not set anywhere in this class.
        cities = new MutableLiveData<>();
    }

    public void refresh(){
        exploreRepository.refreshExplore();
    }

    @Override
    public void toggleFavorite(long roomId) {
        favoriteRepository.toggleFavorite(roomId);
    }

    @Override
    public void openRoomDetails(Context context, long roomId) {
        // Only the room id goes to the details screen; no dates or guest count are passed.
        RoomDetailsActivity.start(context, roomId);
    }
}
