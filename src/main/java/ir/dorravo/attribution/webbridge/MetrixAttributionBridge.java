package ir.dorravo.attribution.webbridge;

import android.webkit.WebView;

import ig.k_2;

/**
 * Holds at most one shared bridge. Every method except setWebView is synchronized, and setWebView
 * goes through synchronized getDefaultInstance.
 */
public class MetrixAttributionBridge {
    private static MetrixBridgeInstance defaultInstance;

    /**
     * Private constructor, prevents instantiation
     */
    private MetrixAttributionBridge() {
    }

    /**
     * Provides default instance of the attribution bridge.
     * The default instance is not tied to an specific web view.
     * Once the web view is available, it should be set using setWebView method of the returned instance.
     *
     * @return Returns default instance of the bridge
     */
    public synchronized static MetrixBridgeInstance getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new MetrixBridgeInstance();
        }
        return defaultInstance;
    }

    /**
     * Creates the default instance of the bridge with the passed web view, if none exists yet.
     *
     * @param webView Web view instance
     * @return Returns default instance of the bridge
     */
    public synchronized static MetrixBridgeInstance registerAndGetInstance(WebView webView) {
        // If an instance already exists, the passed web view is ignored here and setWebView has to
        // attach it.
        if (defaultInstance == null) {
            defaultInstance = new MetrixBridgeInstance(webView);
        }
        return defaultInstance;
    }

    /**
     * Set the webview instance of the default bridge
     *
     * @param webView Web view instance
     */
    public static void setWebView(WebView webView) {
        k_2.g(webView, "webView");
        // Creates a default instance without a web view first if none exists yet.
        getDefaultInstance().setWebView(webView);
    }

    /**
     * Unregister the default instance of the bridge
     */
    public synchronized static void unregister() {
        MetrixBridgeInstance metrixBridgeInstance = defaultInstance;
        if (metrixBridgeInstance != null) {
            metrixBridgeInstance.unregister();
        }
        // Cleared even when nothing was registered, so the next getDefaultInstance call builds a
        // fresh instance.
        defaultInstance = null;
    }
}
