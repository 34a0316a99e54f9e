/*
 * Body of a Compose DisposableEffect that sets up a map view in a fixed order. It runs
 * configureMap, may add a marker with a bitmap icon, centers the view, may install a tap listener
 * and TouchCallback, and may build a 60-point circle stored in circleState. It then adds a click
 * overlay, recenters on the MapState bounding box, ties the view to the lifecycle and publishes it
 * into MapState. The captured fields are read once per run. Everything attached is handed to
 * MapEffectDisposer, which is returned as the effect's dispose result.
 */
package app.location;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import icons2.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class MapOverlayEffect implements Function1 {

    public final ah.d_2 mapView;
    public final String label;
    public final double radius;
    public final int minZoom;
    public final int maxZoom;
    public final boolean showCircle;
    public final fh.c_2 marker;
    public final Context context;
    public final Zg.f_2 center;
    public final boolean skipTouch;
    public final boolean hideCircle;
    public final MapState mapState;
    public final Lifecycle lifecycle;
    public final Function0 onTap;
    public final MutableState circleState;
    public final Function1 onLocationUpdate;

    public MapOverlayEffect(ah.d_2 mapView, String label, double radius, int minZoom, int maxZoom, boolean showCircle, fh.c_2 marker, Context context, Zg.f_2 center, boolean skipTouch, boolean hideCircle, MapState mapState, Lifecycle lifecycle, Function0 onTap, MutableState circleState, Function1 onLocationUpdate) {
        this.mapView = mapView;
        this.label = label;
        this.radius = radius;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.showCircle = showCircle;
        this.marker = marker;
        this.context = context;
        this.center = center;
        this.skipTouch = skipTouch;
        this.hideCircle = hideCircle;
        this.mapState = mapState;
        this.lifecycle = lifecycle;
        this.onTap = onTap;
        this.circleState = circleState;
        this.onLocationUpdate = onLocationUpdate;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) o, "$this$DisposableEffect");
        ah.d_2 view = this.mapView;
        // Configuration runs before any overlay is added, using the label, radius and zoom bounds.
        MapComponentKt.configureMap(view, this.label, this.radius, this.minZoom, this.maxZoom);

        // The marker depends on showCircle, while the circle itself is controlled separately by
        // hideCircle.
        if (this.showCircle) {
            fh.c_2 marker = this.marker;
            marker.j();
            marker.s = false;
            view.getOverlays().add(marker);
            // If the resource cannot be loaded, the marker is still added but keeps its previous d
            // and e values.
            Drawable drawable = ContextCompat.getDrawable(this.context, 2131165372);
            if (drawable != null) {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // The resource must report a positive intrinsic size, because createBitmap rejects
                // a width or height of zero or less.
                Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                Canvas canvas = new Canvas(bitmap);
                // Bounds span the whole canvas, so the drawable fills the bitmap exactly.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                marker.d = bitmap;
                marker.e = bitmap;
            }
        }

        Sg.b_2 controller = view.getController();
        double lat = this.center.b;
        double lng = this.center.a;
        ((ah.c_2) controller).b(this.center, null, null);

        if (!this.skipTouch) {
            // These Ref holders are shared only with the listener, carrying the DOWN position and
            // tap flag across later touch events.
            Ref.BooleanRef tapping = new Ref.BooleanRef();
            Ref.FloatRef sx = new Ref.FloatRef();
            Ref.FloatRef sy = new Ref.FloatRef();
            view.setOnTouchListener(new TapDetectorListener(sx, sy, tapping, this.onTap));
            // The TouchCallback, built from mapState and the view, is appended to the view's a0
            // list alongside the tap listener.
            MapComponentKt.TouchCallback callback = new MapComponentKt.TouchCallback(this.mapState, view);
            view.a0.add(callback);
        }

        if (!this.hideCircle) {
            bh.o_2 circle = new bh.o_2(view);
            circle.f.setColor(ThemeColors.shadowColor);
            circle.l = true;
            circle.e.setColor(ThemeColors.navyColor);
            circle.l = true;
            circle.e.setStrokeWidth(4.0f);
            // Clears the circle's b link, and also the back reference d when that still points at
            // this circle.
            dh.c_2 c2 = circle.b;
            if (c2 != null && c2.d == circle) {
                c2.d = null;
            }
            circle.b = null;
            // The circle is stored in circleState first, and both the points and the overlay list
            // use the stored value.
            this.circleState.setValue(circle);
            bh.n_2 circleOverlay = (bh.o_2) this.circleState.getValue();
            if (circleOverlay != null) {
                // Points of a circle around the center, one every 6 degrees of bearing
                int segments = 60;
                List pts = new ArrayList(segments);
                for (int i = 0; i < segments; i++) {
                    // 360 / 60 = 6, so i = 15 gives 90 degrees; multiplying by
                    // 0.017453292519943295 converts degrees to radians.
                    int ib = i * (360 / segments);
                    double bearing = ib * 0.017453292519943295;
                    // lat1 holds center.a and lon1 holds center.b in radians; the formulas below
                    // use lon1 as the start latitude and lat1 as the start longitude.
                    double lat1 = lng * 0.017453292519943295;
                    double lon1 = lat * 0.017453292519943295;
                    // Angular radius of the circle: 200 m on the earth's surface
                    double angDist = 3.135711885774796E-5;
                    // Spherical destination point: sin of the new latitude is sin(start)cos(d) +
                    // cos(start)sin(d)cos(bearing). At bearing 0 this is start + d, about 0.0018
                    // degrees further north.
                    double latT = Math.asin(Math.sin(lon1) * Math.cos(angDist) + Math.cos(lon1) * Math.sin(angDist) * Math.cos(bearing));
                    double lonT = lon1;
                    double latD = latT;
                    // At bearing 0 and 180 the atan2 term is 0, so the longitude stays unchanged;
                    // at 90 degrees it is largest and positive.
                    double lngT = lat1 + Math.atan2(Math.sin(bearing) * Math.sin(angDist) * Math.cos(lonT), Math.cos(angDist) - Math.sin(lonT) * Math.sin(latD));
                    // Dividing by the same constant turns radians back into degrees.
                    pts.add(new Zg.f_2(latD / 0.017453292519943295, lngT / 0.017453292519943295));
                }
                circleOverlay.j(pts);
            }
            List overlays = view.getOverlays();
            bh.o_2 overlay = (bh.o_2) this.circleState.getValue();
            overlays.add(overlay);
        }

        // The click overlay gets a holder that carries onLocationUpdate and the view, and is added
        // after the circle.
        MapComponentKt.ClickCallbackHolder clickHolder = new MapComponentKt.ClickCallbackHolder(this.onLocationUpdate, view);
        List overlays2 = view.getOverlays();
        bh.g_2 clickOverlay = new bh.g_2();
        clickOverlay.b = clickHolder;
        overlays2.add(clickOverlay);

        Sg.b_2 controllerB = view.getController();
        Zg.a_2 box = this.mapState.getBoundingBox();
        // The new center is built from the average of the bounding box's a and b values, together
        // with its e().
        Zg.f_2 startPt = new Zg.f_2((box.a + box.b) / 2.0, box.e());
        ((ah.c_2) controllerB).c(startPt);

        MapLifecycleObserver observer = new MapLifecycleObserver(view);
        Lifecycle lifecycle = this.lifecycle;
        // The observer is also passed to the disposer, which receives the lifecycle as well.
        lifecycle.addObserver(observer);

        MapState state = this.mapState;
        // Publishing the view lets other MapState users reach it after setup.
        state.mapView.setValue(view);

        return new MapComponentKt.MapEffectDisposer(this.mapState, this.lifecycle, observer, this.mapView, this.marker, this.circleState);
    }
}
