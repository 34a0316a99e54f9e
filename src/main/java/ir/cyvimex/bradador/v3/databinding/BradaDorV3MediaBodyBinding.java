/*
 * Binds the media body layout. bind finds the images list, the progress bar and the placeholder
 * inside the given root by id and keeps them as public final fields beside the root.
 */
package ir.cyvimex.bradador.v3.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ir.cyvimex.app.R;
import views.PlaceholderView;

/** View binding for room_registration_v3_media_body: the images, the loading bar and the error's place. */
public final class BradaDorV3MediaBodyBinding implements ViewBinding {
    private final View root;
    public final RecyclerView imagesRv;
    public final ProgressBar progress;
    public final PlaceholderView placeholder;

    private BradaDorV3MediaBodyBinding(View root, RecyclerView imagesRv, ProgressBar progress, PlaceholderView placeholder) {
        this.root = root;
        this.imagesRv = imagesRv;
        this.progress = progress;
        this.placeholder = placeholder;
    }

    public static BradaDorV3MediaBodyBinding bind(View root) {
        // Each lookup is cast to its view type: a missing id leaves that field null, and a view of
        // the wrong type throws.
        return new BradaDorV3MediaBodyBinding(root, (RecyclerView) root.findViewById(R.id.imagesRv),
                (ProgressBar) root.findViewById(R.id.progress), (PlaceholderView) root.findViewById(R.id.placeholder));
    }

    @Override
    public View getRoot() {
        // Returns the same root that was given to bind.
        return root;
    }
}
