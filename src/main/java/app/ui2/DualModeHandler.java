/*
 * Single-argument callback with two modes chosen by mode: mode 0 sets the target string as the
 * content description of a semantics receiver. Any other mode treats the argument as a LatLng and
 * animates the target MapView's controller to it.
 */
package app.ui2;

import maps.MapController;
import maps.MapView;
import app.math.MapControllerBase;
import core.Unit;
import geo.LatLng;
import functions.Function1;
import internal.Intrinsics;
import semantics.SemanticsPropertiesKt;
import semantics.SemanticsPropertyReceiver;

public final class DualModeHandler implements Function1 {
    public final int mode;
    public final Object target;

    public DualModeHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) value;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.contentDescription(receiver, (String) this.target);
                return Unit.INSTANCE;
            }
            default: {
                LatLng userPoint = (LatLng) value;
                Intrinsics.checkNotNullParameter(userPoint, "userPoint");
                // The controller is fetched on each call and cast to MapController for animateTo.
                MapControllerBase controller = ((MapView) this.target).getController();
                // Zoom 16.0 and duration 1000 are fixed, so every point is shown at the same zoom
                // with the same duration.
                Double zoomLevel = 16.0;
                Long durationMillis = 1000L;
                ((MapController) controller).animateTo(userPoint, zoomLevel, durationMillis);
                return Unit.INSTANCE;
            }
        }
    }
}
