package app.cyvimex.ir.repository.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;

import java.util.List;

import app.cyvimex.ir.domain.model.DayAvailability;
import app.cyvimex.ir.domain.model.ExploreRoom;
import app.cyvimex.ir.domain.model.Favorite;
import app.cyvimex.ir.domain.model.SearchResults;
import app.cyvimex.ir.domain.model.Suggestion;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.api.Resource;

/**
 * The rooms of the explore tab, the signed-in user's favourite rooms, the places that match a query,
 * and the main page's room search with a room's calendar months.
 */
public interface SearchRepository {
    MutableLiveData<Resource<List<ExploreRoom>, ErrorInfo>> getExploreResults();

    void refreshExplore();

    LiveData<Resource<List<Favorite>, ErrorInfo>> getFavorites();

    void refreshFavorites();

    /** One request for the places that match the query: loading is not posted, only its outcome. */
    Observable<Resource<Suggestion, String>> getSuggestions(String query);

    MutableLiveData<Resource<SearchResults, ErrorInfo>> getSearchResults();

    /** A room's calendar months, as loadRoomTypes last loaded them. */
    MutableLiveData<DayAvailability[]> getRoomTypes();

    /**
     * One page (from 1) of the rooms that match the filter; null is "any". The two ints after the
     * sort are 0 at the one caller, and the app's search has no field for them.
     */
    void search(String cityName, String houseType, Integer sort, int constant1, int constant2, Integer bedrooms,
                Integer beds, String boxName, String minPrice, String maxPrice, String locationCode,
                Boolean hasDiscount, Integer rooms, Integer adults, Integer children, int page);

    /** Loads the room's calendar months into getRoomTypes. */
    void loadRoomTypes(long roomId, int roomTypeId);
}
