package app.cyvimex.ir.ui.common;

import android.content.Context;

/** What a list of rooms does for its rows: mark a favourite and open a room. */
public interface RoomActions {
    void toggleFavorite(long roomId);

    void openRoomDetails(Context context, long roomId);
}
