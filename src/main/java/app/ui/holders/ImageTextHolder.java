/*
 * Bundles an image view with title and subtitle text views as a ViewBinding whose root is derived
 * from the image view.
 */
package app.ui.holders;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextHolder implements ViewBinding {
    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ImageTextHolder(ShapeableImageView imageView, TextView titleView, TextView subtitleView) {
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public android.view.View getRoot() {
        // Recomputed on each call from the image view's current parent, and null if it has no
        // parent.
        return (android.view.View) imageView.getParent();
    }
}
