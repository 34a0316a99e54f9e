package binding.layout;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a profile header's image view and its title and subtitle text views.
 */
public final class ProfileBinding implements ViewBinding {
    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ProfileBinding(ShapeableImageView shapeableImageView, TextView titleView, TextView subtitleView) {
        this.imageView = shapeableImageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * The image view is returned as the root, so it is the view callers attach.
     */
    @Override
    public View getRoot() {
        return imageView;
    }
}
