/*
 * Claims only the video-rendering-start info event as handled and reports every other code as
 * unhandled.
 */
package app.calviro;

import android.media.MediaPlayer;

public final class RenderStartListener implements MediaPlayer.OnInfoListener {


    // 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        return what == 3;
    }

}
