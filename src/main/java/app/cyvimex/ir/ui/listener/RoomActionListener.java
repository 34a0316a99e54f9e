package app.cyvimex.ir.ui.listener;

import android.content.Context;

/** What a room's page asks of the screen that shows it. */
public interface RoomActionListener {
    void onRoomAttached(Context context, long roomId);

    void loadRoom(long roomId);
}
