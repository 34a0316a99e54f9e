/*
 * Forwards lifecycle resume and pause events to a MapView; every other event is ignored.
 */
package app.map;

import mapview.MapView;

import androidx.lifecycle.k_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

public final class ResumePauseObserver implements p_2 {

    public final MapView target;

    public ResumePauseObserver(MapView target) {
        this.target = target;
    }

    @Override
    public final void c(r_2 owner, k_2.a_2 event) {
        // Matching on the ordinal ties this code to the declaration order of k_2.a_2's constants;
        // reordering that enum would call the wrong MapView method.
        int i = event.ordinal();
        MapView t;
        // Ordinals 2 and 3 are the ON_RESUME and ON_PAUSE events
        switch (i){
            case 2:
                t = this.target;
                t.onResume();
                break;
            case 3:
                t = this.target;
                t.onPause();
                break;
        }
    }

}
