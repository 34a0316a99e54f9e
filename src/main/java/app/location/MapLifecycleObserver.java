/*
 * Forwards lifecycle events to the map view so that it resumes and pauses with its owner.
 * MapOverlayEffect registers one observer for each run of the effect and passes it to its
 * disposer. Every other event is ignored.
 */
package app.location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MapLifecycleObserver implements LifecycleEventObserver {

    public final org.osmdroid.views.MapView mapView;

    public MapLifecycleObserver(org.osmdroid.views.MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event.ordinal()) {
            // ON_RESUME
            case 2:
                this.mapView.onResume();
                break;
            // ON_PAUSE
            case 3:
                this.mapView.onPause();
                break;
        }
    }
}
