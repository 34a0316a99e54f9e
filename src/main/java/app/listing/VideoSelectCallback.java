/*
 * Adapts an optional two-argument callback: it casts both arguments to String and rejects nulls,
 * then forwards them as room name and video URL.
 */
package app.listing;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class VideoSelectCallback implements Function2 {
    public final Function2 onVideoSelected;

    public VideoSelectCallback(Function2 onVideoSelected) {
        this.onVideoSelected = onVideoSelected;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String roomName = (String) first;
        String videoUrl = (String) second;
        Intrinsics.checkNotNullParameter(roomName, "roomName");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Function2 callback = this.onVideoSelected;
        // A null onVideoSelected turns this into a no-op that still checks both arguments and
        // returns Unit.
        if (callback != null) {
            callback.invoke(roomName, videoUrl);
        }
        return Unit.INSTANCE;
    }
}
