/*
 * Exposes the favorite rooms list, plus a derived empty flag, for a list screen, and forwards room
 * actions. favorites comes from the search repository and isEmpty is mapped from it, so refresh()
 * only asks the repository to reload and both values update from its emissions. Favorite toggles
 * go through the BookingApi.
 */
package app.cyvimex.ir.ui.main.favorite;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import android.content.Context;

import app.cyvimex.ir.domain.model.Favorite;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.api.BookingApi;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.repository.data.SearchRepository;
import app.cyvimex.ir.ui.common.RoomActions;
import app.cyvimex.ir.ui.roomdetails.RoomDetailsActivity;

import java.util.List;

public class FavoriteListViewModel extends AndroidViewModel implements RoomActions {

    public final LiveData<Resource<List<Favorite>, ErrorInfo>> favorites;

    private SearchRepository searchRepository;
    private BookingApi favoriteRepository;
    public FavoriteListViewModel(Application application, SearchRepository searchRepository, BookingApi favoriteRepository) {
        super(application);
        this.searchRepository = searchRepository;
        this.favoriteRepository = favoriteRepository;
        favorites = this.searchRepository.getFavorites();
        // isEmpty is assigned here, after favorites, because the mapping needs that source
        // LiveData; its declaration below has no initializer.
        isEmpty = Transformations.map(favorites, FavoriteListViewModel::isEmptyResult);
    }

    public LiveData<Boolean> isEmpty;

    /**
     * True only for a successful result with zero items; loading and error results give false, so
     * an empty-state view stays hidden while loading or after a failure.
     */
    private static Boolean isEmptyResult(Resource r){
        return r.isSuccess() && ((List)r.getData()).size() == 0;
    }

    public void refresh(){
        searchRepository.refreshFavorites();
    }

    @Override
    public void toggleFavorite(long roomId) {
        favoriteRepository.toggleFavorite(roomId);
    }

    @Override
    public void openRoomDetails(Context context, long roomId) {
        RoomDetailsActivity.start(context, roomId);
    }
}
