package app.listing;

import hg.p_2;
import ig.k_2;
import Uf.D_2;

/**
 * Forwards a room name and a video URL to onVideoSelected. Both must be Strings; a null
 * onVideoSelected makes this a no-op.
 */
public final class VideoSelectCallback implements p_2 {
    public final p_2 onVideoSelected;

    public VideoSelectCallback(p_2 onVideoSelected) {
        this.onVideoSelected = onVideoSelected;
    }

    @Override
    public final Object i(Object first, Object second) {
        String roomName = (String) first;
        String videoUrl = (String) second;
        k_2.f(roomName, "roomName");
        k_2.f(videoUrl, "videoUrl");
        p_2 callback = this.onVideoSelected;
        if (callback != null) {
            callback.i(roomName, videoUrl);
        }
        return D_2.a;
    }
}
