/*
 * Binds the location picker body. bind looks up the map view and the two buttons inside the given
 * root by id once, and the binding keeps them alongside that root.
 */
package ir.cyvimex.bradador.v3.databinding;

import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import ir.cyvimex.app.R;
import org.osmdroid.views.MapView;

/** View binding for room_registration_v3_location_picker_body: the map and its two buttons. */
public final class BradaDorV3LocationPickerBodyBinding implements ViewBinding {
    private final View root;
    public final MapView mapView;
    public final Button btnLocation;
    public final Button btnSubmit;

    private BradaDorV3LocationPickerBodyBinding(View root, MapView mapView, Button btnLocation, Button btnSubmit) {
        this.root = root;
        this.mapView = mapView;
        this.btnLocation = btnLocation;
        this.btnSubmit = btnSubmit;
    }

    public static BradaDorV3LocationPickerBodyBinding bind(View root) {
        // A missing id leaves its field null, and a view of the wrong type throws
        // ClassCastException here.
        return new BradaDorV3LocationPickerBodyBinding(root, (MapView) root.findViewById(R.id.mapView),
                (Button) root.findViewById(R.id.btnLocation), (Button) root.findViewById(R.id.btnSubmit));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
