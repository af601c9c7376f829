/*
 * A Runnable that loads a stored script URL into a stored WebView when run; JsBridge posts it to
 * the WebView's handler when called off that thread.
 */
package omid.session;

import android.webkit.WebView;

public final class WebViewLoadTask implements Runnable {
    public final WebView webView;
    public final String script;

    public WebViewLoadTask(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        webView.loadUrl(this.script);
    }
}
