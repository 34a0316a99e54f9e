/*
 * Holds the progress indicator, scroll container, text view and web view of one layout as final
 * fields, set once in the constructor so callers reach them without view lookups.
 */
package app.layout;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import ir.cyvimex.widget.OtgWebView;
import ir.cyvimex.widget.ProgressView;

import viewbinding.LayoutBinding;

public final class ProgressWebBinding implements LayoutBinding {
    public final ProgressView progress;
    public final NestedScrollView scroll;
    public final TextView text;
    public final OtgWebView webView;

    public ProgressWebBinding(ProgressView progressView, NestedScrollView nestedScrollView, TextView textView, OtgWebView otgWebView) {
        this.progress = progressView;
        this.scroll = nestedScrollView;
        this.text = textView;
        this.webView = otgWebView;
    }
}
