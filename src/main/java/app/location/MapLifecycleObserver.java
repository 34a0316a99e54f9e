package app.location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MapLifecycleObserver implements LifecycleEventObserver {

    public final ah.d_2 mapView;

    public MapLifecycleObserver(ah.d_2 mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Relies on the declaration order of Lifecycle.Event; every event other than resume and
        // pause is ignored.
        switch (event.ordinal()) {
            // ON_RESUME
            case 2:
                this.mapView.d();
                break;
            // ON_PAUSE
            case 3:
                this.mapView.c();
                break;
        }
    }
}
