/*
 * View binding that holds a progress view and a web view, exposing the progress view as the root.
 */
package app.view.binding;

import ir.cyvimex.widget.OtgWebView;
import ir.cyvimex.widget.ProgressView;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class ProgressWebBinding implements ViewBinding {

    public final ProgressView progressView;

    public final OtgWebView webView;

    public ProgressWebBinding(ProgressView progressView, OtgWebView otgWebView) {
        this.progressView = progressView;
        this.webView = otgWebView;
    }


    @Override
    public View getRoot() {
        // The web view is not returned here; callers reach it through the webView field.
        return progressView;
    }
}
